/*
 * Drives DispatchRunnable, a single Runnable that picks its action from an integer opcode and
 * applies it to a target with one argument, and checks each opcode's effect on real or
 * Robolectric-backed targets. Every test goes through the run helper, which builds the runnable
 * and runs it at once on the test thread, so effects can be checked right after the call. Listener
 * callbacks append to the shared heard list, and assertions compare its order and contents. Each
 * test covers one group of opcodes: 0 strict-mode violations, 1 jobs, 2 player state, 3 to 4 and 9
 * to 11 renderer events, 5 seek maps, 6 to 8 failures and playlists, 12 surfaces, 13 providers, 14
 * stop callbacks, 15 to 17 and 19 the query client and remote layer, 18 and 23 callables, 20 to 22
 * gated tasks.
 */
package app.fragment.violation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.view.Surface;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import audio.AudioRendererListener;
import auth.UserInfo;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.extractor.ChunkIndex;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.inject.Provider;

import concurrent.PermitTask;
import concurrent.SemaphoreTask;
import concurrent.TimedTask;

import core.ConnectionState;
import core.QueryClient;
import core.QueryListener;
import core.QuerySpec;
import core.Snapshot;

import inject.DeferredProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import local.LocalCache;
import model.DocKey;
import mutation.DocumentMutation;
import mutation.MutationGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import player.ConcatTimeline;
import player.MediaTimeline;
import player.PlaybackState;
import player.PlayerImpl;
import player.PlayerInternal;
import playlist.PlaylistTracker;
import remote.BaseStream;
import remote.NetworkMonitor;
import remote.RemoteSync;
import source.ProgressivePeriod;
import source.ProgressiveSource;
import spherical.SphericalSurfaceView;
import video.VideoRendererListener;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
    /**
     * Collects whatever the listeners under test report; JUnit builds a new test instance for each
     * method, so every test starts with this list empty.
     */
    private final List<Object> heard = new ArrayList<>();

    /**
     * Runs synchronously on the caller's thread, so anything the dispatched action throws reaches
     * the test's assertThrows directly.
     */
    private static void run(Object target, Object argument, int opcode) {
        new DispatchRunnable(target, argument, opcode).run();
    }

    @Test
    public void violationsBuildTheirMessagesAndDeathRethrowsThem() {
        Fragment fragment = new Fragment();
        // The container needs a Context, so an activity is set up only to construct the
        // FrameLayout.
        FrameLayout container = new FrameLayout(Robolectric.setupActivity(FragmentActivity.class));
        assertEquals("Attempting to add fragment " + fragment + " to container " + container + " which is not a FragmentContainerView",
                new FragmentContainerViolation(fragment, container).getMessage());
        assertEquals("Attempting to reuse fragment " + fragment + " with previous ID 7", new FragmentContainerViolation(fragment, "7").getMessage());
        // The constructor rejects a null previous ID with NullPointerException instead of building
        // a message that contains null.
        assertThrows(NullPointerException.class, () -> new FragmentContainerViolation(fragment, (String) null));
        FragmentRetainInstanceViolation violation = new FragmentRetainInstanceViolation(fragment);
        assertEquals("Attempting to get retain instance for fragment " + fragment, violation.getMessage());
        assertSame(fragment, violation.getFragment());
        // Opcode 0 logs the violation and rethrows the very same object, so assertSame holds on
        // the caught exception; the target string only names the source in the log line.
        assertSame(violation, assertThrows(RuntimeException.class, () -> run("Quiz", violation, 0)));
        // The log entry goes under the FragmentStrictMode tag and ends with the target's toString,
        // here Quiz.
        assertEquals("Policy violation with PENALTY_DEATH in Quiz", ShadowLog.getLogsForTag("FragmentStrictMode").get(0).msg);
    }

    @Test
    public void jobFinishesWithoutReschedule() {
        JobInfoSchedulerService service = Robolectric.setupService(JobInfoSchedulerService.class);
        // Opcode 1 ends the job with no argument; the shadow records that it finished and that no
        // reschedule was requested.
        run(service, null, 1);
        assertTrue(shadowOf(service).getIsJobFinished());
        assertFalse(shadowOf(service).getIsRescheduleNeeded());
    }

    @Test
    public void playbackUpdateAppliesOnceAllAcksArrive() {
        MediaTimeline item = new MediaTimeline();
        // Period p sits 500000 µs into its window, the offset that shows up in the start position
        // asserted below.
        item.periodPositionsInWindowUs.put("p", 500_000L);
        // The override records the discontinuity flag, reason and start position the player
        // finally applies, then lets the real update run.
        PlayerImpl player = new PlayerImpl(new PlaybackState(new MediaTimeline(), new MediaSource.MediaPeriodId("p"), 0, 0)) {
            @Override
            public void updateState(PlaybackState state, int timelineReason, int playReason, boolean discontinuity, int discontinuityReason, long startUs) {
                heard.addAll(Arrays.asList(discontinuity, discontinuityReason, startUs));
                super.updateState(state, timelineReason, playReason, discontinuity, discontinuityReason, startUs);
            }
        };
        // One holder is present so the test can see which timeline it ends up pointing at.
        player.holders.add(new PlayerImpl.Holder());
        // Two acknowledgements are outstanding, so the first update carrying one ack only lowers
        // the count and nothing is applied yet.
        player.pendingAcks = 2;
        PlaybackState next = new PlaybackState(new ConcatTimeline(item), new MediaSource.MediaPeriodId("p"), 2_000_000, 0);
        PlayerInternal.StateUpdate first = new PlayerInternal.StateUpdate(next);
        first.acks = 1;
        // Only the first update carries the discontinuity, yet it takes effect when the second
        // update completes the count, so flags from earlier partial updates are kept.
        first.hasDiscontinuity = true;
        first.discontinuityReason = 4;
        run(player, first, 2);
        assertTrue(heard.isEmpty());
        PlayerInternal.StateUpdate second = new PlayerInternal.StateUpdate(next);
        second.acks = 1;
        run(player, second, 2);
        // The start position matches the new state's 2000000 µs position plus the 500000 µs period
        // offset, 2500000.
        assertEquals(Arrays.asList(true, 4, 2_500_000L), heard);
        // The holder now holds the item unwrapped from the ConcatTimeline, and the player keeps
        // the very state object it was given.
        assertSame(item, player.holders.get(0).timeline);
        assertSame(next, player.playbackState);
    }

    @Test
    public void rendererEventsReachTheirListeners() {
        AudioRendererListener audio = new AudioRendererListener() {
            public void handleCounters(DecoderCounters counters) { heard.add(counters); }
            public void handleError(Exception error) { heard.add(error); }
        };
        VideoRendererListener video = new VideoRendererListener() {
            public void handleCounters(DecoderCounters counters) { heard.add(counters); }
            public void handleDecoderName(String name) { heard.add(name); }
            public void handleError(Exception error) { heard.add(error); }
        };
        DecoderCounters stats = new DecoderCounters();
        Exception error = new Exception("codec");
        // Audio uses opcode 3 for counters and 4 for errors; each run gets a fresh Dispatcher, so
        // nothing is carried between them.
        run(new AudioRendererListener.Dispatcher(audio), stats, 3);
        run(new AudioRendererListener.Dispatcher(audio), error, 4);
        VideoRendererListener.Dispatcher dispatcher = new VideoRendererListener.Dispatcher(video);
        // Video uses 9 for counters and 11 for errors; the decoder name goes through the
        // two-argument constructor instead of an opcode.
        run(dispatcher, stats, 9);
        new DispatchRunnable(dispatcher, "c2.decoder").run();
        run(dispatcher, error, 11);
        // The order shows each event is delivered once, synchronously, to exactly the listener
        // method matching its opcode.
        assertEquals(Arrays.asList(stats, error, stats, "c2.decoder", error), heard);
    }

    @Test
    public void seekMapPreparesTheProgressivePeriod() {
        ProgressiveSource source = new ProgressiveSource();
        // A length of -1 and a seek map with no known duration make the period live: opcode 5 sets
        // data type 7, marks the source's timeline live and the period prepared.
        ProgressivePeriod live = new ProgressivePeriod(source, null, -1);
        SeekMap unknown = new SeekMap.Unseekable(C.TIME_UNSET);
        run(live, unknown, 5);
        assertEquals(7, live.dataType);
        assertTrue(source.timelineIsLive && live.prepared);
        ProgressivePeriod withHeaders = new ProgressivePeriod(source, new Object(), 1000);
        // A known length of 1000 and a non-null second argument give data type 1 and a seekable,
        // non-live source timeline, while the period's own seek map still reports not seekable.
        run(withHeaders, new ChunkIndex(new int[] {1}, new long[] {0}, new long[] {5_000_000}, new long[] {0}), 5);
        assertFalse(withHeaders.seekMap.isSeekable());
        assertEquals(1, withHeaders.dataType);
        assertTrue(source.timelineIsSeekable && !source.timelineIsLive);
    }

    @Test
    public void strippedBodiesThrowAndPlaylistReloads() {
        // Opcodes 6 and 7 fail with NullPointerException for these targets and a null argument.
        assertThrows(NullPointerException.class, () -> run(new Object(), null, 6));
        assertThrows(NullPointerException.class, () -> run(new listeners.ListenerSet.Entry(), null, 7));
        PlaylistTracker.PlaylistBundle bundle = new PlaylistTracker.PlaylistBundle();
        // Opcode 8 clears the pending flag and records the URI as the one now loading.
        bundle.loadPending = true;
        Uri uri = Uri.parse("https://example.org/a.m3u8");
        run(bundle, uri, 8);
        assertFalse(bundle.loadPending);
        assertEquals(uri, bundle.loadingUri);
    }

    @Test
    public void newSurfaceTextureReplacesTheOldSurface() {
        SphericalSurfaceView view = new SphericalSurfaceView();
        // An existing texture and its Surface are installed first so the test can see the old
        // Surface released when the new texture arrives.
        view.surfaceTexture = new SurfaceTexture(1);
        Surface old = new Surface(view.surfaceTexture);
        view.surface = old;
        view.listeners.add(heard::add);
        SurfaceTexture texture = new SurfaceTexture(2);
        // Opcode 12 swaps in the new texture, hands listeners a Surface for it and releases the
        // old one, which then reports invalid.
        run(view, texture, 12);
        assertSame(texture, view.surfaceTexture);
        assertEquals(Collections.singletonList(view.surface), heard);
        assertFalse(old.isValid());
    }

    @Test
    public void providerIsSetOnceAndHandedToTheHandler() {
        // The handler receives the provider as soon as it is set and records the value it yields.
        DeferredProvider deferredProvider = new DeferredProvider(provider -> heard.add(provider.get()));
        Provider<String> provider = () -> "component";
        run(deferredProvider, provider, 13);
        assertEquals(Collections.singletonList("component"), heard);
        assertSame(provider, deferredProvider.provider);
        // Opcode 13 sets the provider only once; a second set throws IllegalStateException even
        // with the same provider.
        assertThrows(IllegalStateException.class, () -> run(deferredProvider, provider, 13));
    }

    @Test
    public void callbacksRunWhenTheActivityStops() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        // Opcode 14 queues the runnable to run when the activity stops, so nothing runs yet.
        run(controller.get(), (Runnable) () -> heard.add("first"), 14);
        run(controller.get(), (Runnable) () -> heard.add("second"), 14);
        // Both callbacks share one fragment added to the activity rather than one each.
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
        controller.pause().stop();
        // They run in the order they were registered, once the activity is stopped.
        assertEquals(Arrays.asList("first", "second"), heard);
    }

    @Test
    public void listenDeliversTheQuerysDocumentsToEachListener() {
        QueryClient client = new QueryClient(new UserInfo("alice"));
        // One document is in the rooms collection and one outside it, so the snapshot shows the
        // query filters by collection.
        client.syncEngine.localCache.documentsView.documents.put(new DocKey("rooms/a"), "A");
        client.syncEngine.localCache.documentsView.documents.put(new DocKey("users/b"), "B");
        QuerySpec rooms = new QuerySpec("rooms");
        List<Snapshot> second = new ArrayList<>();
        // Opcode 16 registers the listener and delivers its first snapshot synchronously.
        run(client, new QueryListener(rooms, heard::add), 16);
        run(client, new QueryListener(rooms, second::add), 16);
        assertEquals(Collections.singletonMap(new DocKey("rooms/a"), "A"), ((Snapshot) heard.get(0)).documents);
        assertEquals(heard, second);
        // The two listeners on the same query share a single remote listen target, here numbered
        // 2.
        assertEquals(Collections.singleton(2), client.syncEngine.remoteSync.listenTargets.keySet());
    }

    @Test
    public void userChangeCancelsWaitersAndReemitsTheirDocuments() {
        QueryClient client = new QueryClient(new UserInfo("alice"));
        run(client, new QueryListener(new QuerySpec("rooms"), heard::add), 16);
        LocalCache cache = client.syncEngine.localCache;
        DocKey key = new DocKey("rooms/a");
        // Alice has an unsent write batch, a local document and a waiter on pending writes
        // registered under key 1.
        cache.mutationQueue.batches.add(new MutationGroup(Collections.singletonList(new DocumentMutation(key))));
        cache.documentsView.documents.put(key, "written by alice");
        TaskCompletionSource<Void> waiter = new TaskCompletionSource<>();
        client.syncEngine.pendingWritesCallbacks.put(1, new ArrayList<>(Collections.singletonList(waiter)));
        client.syncEngine.remoteSync.onlineTracker.state = ConnectionState.ONLINE;
        // Opcode 15 switches the user: waiters are cancelled, the mutation queue then reports no
        // batches, indexing is started, listeners get a fresh snapshot and the online state is
        // reset to UNKNOWN.
        run(client, new UserInfo("bob"), 15);
        assertEquals("'waitForPendingWrites' task is cancelled due to User change.", waiter.getTask().getException().getMessage());
        assertTrue(cache.mutationQueue.getAllBatches().isEmpty() && cache.indexManager.started);
        // Index 1 is the re-emitted snapshot after the first one at index 0, and it still shows
        // the document alice wrote locally.
        assertEquals("written by alice", ((Snapshot) heard.get(1)).documents.get(key));
        assertEquals(ConnectionState.UNKNOWN, client.syncEngine.remoteSync.onlineTracker.state);
    }

    @Test
    public void streamResponsesAndReachabilityChanges() {
        BaseStream stream = new BaseStream(heard::add);
        // Opcode 17 passes a stream response straight to the stream's listener.
        run(stream.new StreamObserver(), "response", 17);
        assertEquals(Collections.singletonList("response"), heard);
        RemoteSync remote = new RemoteSync();
        remote.onlineTracker.state = ConnectionState.ONLINE;
        // Opcode 19 with REACHABLE leaves an ONLINE state alone, while UNREACHABLE below drops it
        // to UNKNOWN.
        run(remote, NetworkMonitor.Status.REACHABLE, 19);
        assertEquals(ConnectionState.ONLINE, remote.onlineTracker.state);
        run(remote, NetworkMonitor.Status.UNREACHABLE, 19);
        assertEquals(ConnectionState.UNKNOWN, remote.onlineTracker.state);
    }

    @Test
    public void callablesCompleteOrFailTheirTask() {
        TaskCompletionSource<String> done = new TaskCompletionSource<>();
        // Opcode 18 calls the callable and sets its value as the task result; opcode 23 sets the
        // thrown exception, the same instance, as the task's failure.
        run((Callable<String>) () -> "done", done, 18);
        assertEquals("done", done.getTask().getResult());
        TaskCompletionSource<String> failed = new TaskCompletionSource<>();
        Exception boom = new Exception("boom");
        run((Callable<String>) () -> { throw boom; }, failed, 23);
        assertSame(boom, failed.getTask().getException());
    }

    @Test
    public void gatedActionsRunThenReleaseOrRecordTheirStart() throws InterruptedException {
        SemaphoreTask gate = new SemaphoreTask(1);
        // The only permit is taken first, so the action runs with 0 available and the release
        // afterwards shows as 1 again.
        gate.semaphore.acquire();
        run(gate, (Runnable) () -> heard.add(gate.semaphore.availablePermits()), 20);
        PermitTask permits = new PermitTask(1);
        permits.permits.acquire();
        run(permits, (Runnable) () -> heard.add(permits.permits.availablePermits()), 22);
        assertEquals(Arrays.asList(0, 0), heard);
        // 1 + 1 after both releases.
        assertEquals(2, gate.semaphore.availablePermits() + permits.permits.availablePermits());
        // The permits are taken again so the failing actions can show the release also happens
        // when the action throws.
        gate.semaphore.acquire();
        permits.permits.acquire();
        Runnable failing = () -> {
            throw new IllegalStateException("failed");
        };
        // The exception propagates out of run, yet the sum below is back to 2.
        assertThrows(IllegalStateException.class, () -> run(gate, failing, 20));
        assertThrows(IllegalStateException.class, () -> run(permits, failing, 22));
        assertEquals(2, gate.semaphore.availablePermits() + permits.permits.availablePermits());
        TimedTask timed = new TimedTask();
        // Opcode 21 stores the start time before running the action, which therefore sees a
        // positive lastRunTime.
        run(timed, (Runnable) () -> heard.add(timed.lastRunTime), 21);
        assertTrue((Long) heard.get(2) > 0);
    }
}
