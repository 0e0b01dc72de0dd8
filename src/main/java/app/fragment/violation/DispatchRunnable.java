/*
 * Packs a target, an argument and an integer opcode into one Runnable, so many small deferred
 * actions can be posted to executors or handlers through a single class. When run, it casts the
 * two objects to the types that opcode expects and performs the matching action. The actions cover
 * fragment strict-mode penalties, job completion, player state updates, media listener callbacks,
 * surface swaps, deferred provider delivery, Firestore credential, listen and stream handling,
 * network reachability, and semaphore- or permit-guarded runs. Callers must pair each opcode with
 * objects of the right types, or the casts throw ClassCastException when the runnable runs.
 * Instances share no state; each action works only on its own target and argument.
 */
package app.fragment.violation;

import android.app.job.JobParameters;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.util.Log;
import android.view.Surface;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.strictmode.Violation;

import audio.AudioRendererListener;

import auth.UserInfo;

import bytes.ByteData;

import collection.PersistentSortedMap;
import collection.PersistentSortedSet;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import concurrent.PermitTask;
import concurrent.SemaphoreTask;
import concurrent.TimedTask;

import core.ActivityScopes;
import core.ConnectionState;
import core.DocumentView;
import core.EventHub;
import core.QueryClient;
import core.QueryEntry;
import core.QueryListener;
import core.QuerySpec;
import core.ResultPair;
import core.Snapshot;
import core.SyncCoordinator;
import core.TargetSpec;

import inject.EmptyProviders;
import inject.DeferredProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

import listeners.ListenerSet;

import local.AllocateTargetTask;
import local.LocalCache;
import local.StartIndexManagerTask;
import local.StartMutationQueueTask;
import local.TargetInfo;

import model.DocKey;

import mutation.DocumentMutation;
import mutation.MutationGroup;

import player.ConcatTimeline;
import player.MediaTimeline;
import player.PlayerImpl;
import player.PlayerInternal;

import playlist.PlaylistTracker;

import remote.BaseStream;
import remote.NetworkMonitor;
import remote.RemoteSync;
import remote.TargetUpdate;

import source.ProgressivePeriod;
import source.ProgressiveSource;

import spherical.SphericalSurfaceView;

import support.FirestoreUtil;

import video.VideoRendererListener;

// Runs one of several deferred tasks; the opcode selects which one.
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the action in run(): opcodes 0 to 22 each have a case except 18, and every other
     * value, 18 included, falls to the default callable action.
     */
    public final int opcode;
    /**
     * Object the action works on; its expected type depends on the opcode, and for opcode 10 it
     * holds the decoder name rather than the dispatcher.
     */
    public final Object target;
    /**
     * Second input of the action, such as the violation, the job parameters, a state update or the
     * runnable to guard; it is cast per opcode like the target.
     */
    public final Object argument;

    /**
     * General constructor; target and argument are stored as given, with no check that their types
     * suit the opcode.
     */
    public DispatchRunnable(Object target, Object argument, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (opcode) {
            // Logs the strict-mode violation under the fragment name and then throws the violation
            // itself, so a PENALTY_DEATH policy ends the run with that exception.
            case 0:
                String fragmentName = (String) this.target;
                Violation violation = (Violation) this.argument;
                Intrinsics.checkNotNullParameter(violation, "$violation");
                Log.e("FragmentStrictMode", Intrinsics.stringPlus("Policy violation with PENALTY_DEATH in ", fragmentName), violation);
                throw violation;
            // Tells the job scheduler the job is done; false asks for no reschedule.
            case 1:
                JobInfoSchedulerService service = (JobInfoSchedulerService) target;
                JobParameters params = (JobParameters) argument;
                service.jobFinished(params, false);
                return;
            // Applies a state update from the playback side: the update's acknowledgements are
            // subtracted from the pending count and its reasons are kept, but the new state is
            // published only once the count reaches zero.
            case 2:
                PlayerImpl player = (PlayerImpl) target;
                PlayerInternal.StateUpdate update = (PlayerInternal.StateUpdate) argument;
                // Example: with 3 pending acks and an update carrying 2, one remains, so this
                // update only records its reasons and the state waits for a later update that
                // brings the count to zero.
                int remaining = player.pendingAcks - update.acks;
                player.pendingAcks = remaining;
                // The pending-discontinuity flag persists across held-back updates, so a reason
                // from an earlier update is still reported once the count reaches zero.
                if (update.hasDiscontinuity) {
                    player.discontinuityReason = update.discontinuityReason;
                    player.hasPendingDiscontinuity = true;
                }
                if (update.hasReason) {
                    player.playWhenReadyReason = update.reason;
                }
                if (remaining == 0) {
                    MediaTimeline timeline = update.state.timeline;
                    // A timeline that has just become empty invalidates any masked seek target, so
                    // the masking index and position are reset.
                    if (!player.playbackState.timeline.isEmpty() && timeline.isEmpty()) {
                        player.maskingIndex = C.INDEX_UNSET;
                        player.maskingPositionMs = 0;
                    }
                    if (!timeline.isEmpty()) {
                        // A non-empty timeline is treated as a concatenation with one child per
                        // holder; the state check fails if the counts differ, and each holder then
                        // gets the child at its own index.
                        List<MediaTimeline> list = Arrays.asList(((ConcatTimeline) timeline).timelines);
                        Assertions.checkState(list.size() == player.holders.size());
                        for (int i = 0; i < list.size(); i++) {
                            player.holders.get(i).timeline = list.get(i);
                        }
                    }
                    // Stays unset when no discontinuity is reported.
                    long startPositionUs = C.TIME_UNSET;
                    boolean hasDiscontinuity = true;
                    if (player.hasPendingDiscontinuity) {
                        // A pending discontinuity is dropped when the new state has the same
                        // period and its requested position equals the current position.
                        if (update.state.periodId.equals(player.playbackState.periodId) && update.state.requestedPositionUs == player.playbackState.positionUs) {
                            hasDiscontinuity = false;
                        }
                        if (hasDiscontinuity) {
                            // For content periods the start position goes from period time to
                            // window time by adding the period's offset in its window; ads and
                            // empty timelines use the requested position as is. Example: 2,000,000
                            // us requested in a period that starts 500,000 us into the window
                            // gives 2,500,000 us.
                            if (!timeline.isEmpty() && !update.state.periodId.isAd()) {
                                timeline.getPeriod(update.state.periodId.periodUid, player.period);
                                startPositionUs = update.state.requestedPositionUs + player.period.positionInWindowUs;
                            } else {
                                startPositionUs = update.state.requestedPositionUs;
                            }
                        }
                    } else {
                        hasDiscontinuity = false;
                    }
                    // Cleared before publishing so the next update starts with no pending
                    // discontinuity.
                    player.hasPendingDiscontinuity = false;
                    player.updateState(update.state, Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE, player.playWhenReadyReason, hasDiscontinuity, player.discontinuityReason, startPositionUs);
                    return;
                }
                return;
            // Cases 3 and 4 hand audio decoder counters or an audio error straight to the
            // dispatcher's listener.
            case 3: {
                AudioRendererListener.Dispatcher dispatcher = (AudioRendererListener.Dispatcher) this.target;
                DecoderCounters counters = (DecoderCounters) this.argument;
                dispatcher.listener.handleCounters(counters);
                return;
            }
            case 4: {
                AudioRendererListener.Dispatcher dispatcher = (AudioRendererListener.Dispatcher) this.target;
                Exception error = (Exception) this.argument;
                dispatcher.listener.handleError(error);
                return;
            }
            // Records the extracted seek map and duration, derives whether the stream is live,
            // reports all three to the source, and finishes preparation.
            case 5:
                ProgressivePeriod progressivePeriod = (ProgressivePeriod) this.target;
                SeekMap seekMap = (SeekMap) this.argument;
                // When headers are present the stored seek map is replaced by an unseekable one of
                // unknown duration, while the duration and seekability reported below still come
                // from the extracted map.
                progressivePeriod.seekMap = progressivePeriod.headers == null ? seekMap : new SeekMap.Unseekable(C.TIME_UNSET);
                progressivePeriod.durationUs = seekMap.getDurationUs();
                // Live means an unknown length together with an unknown duration.
                boolean live = progressivePeriod.length == C.LENGTH_UNSET && seekMap.getDurationUs() == C.TIME_UNSET;
                progressivePeriod.isLive = live;
                // Live streams get the progressive-live data type; anything else is plain media.
                progressivePeriod.dataType = live ? C.DATA_TYPE_MEDIA_PROGRESSIVE_LIVE : C.DATA_TYPE_MEDIA;
                ((ProgressiveSource) progressivePeriod.listener).onSourceInfoRefreshed(progressivePeriod.durationUs, seekMap.isSeekable(), progressivePeriod.isLive);
                // Preparation is finished only while not yet prepared; later seek maps refresh the
                // source info without repeating it.
                if (progressivePeriod.prepared) {
                    return;
                }
                progressivePeriod.finishPrepare();
                return;
            case 6:
                Objects.requireNonNull(this.target);
                throw null;
            case 7:
                Objects.requireNonNull((ListenerSet.Entry) this.target);
                throw null;
            case 8:
                // Runs a delayed playlist load; the pending flag is cleared before the load
                // starts.
                PlaylistTracker.PlaylistBundle bundle = (PlaylistTracker.PlaylistBundle) this.target;
                Uri uri = (Uri) this.argument;
                bundle.loadPending = false;
                bundle.loadPlaylist(uri);
                return;
            case 9: {
                VideoRendererListener.Dispatcher dispatcher = (VideoRendererListener.Dispatcher) this.target;
                DecoderCounters counters = (DecoderCounters) this.argument;
                Objects.requireNonNull(dispatcher);
                // Counters are brought up to date before the listener reads them.
                counters.ensureUpdated();
                dispatcher.listener.handleCounters(counters);
                return;
            }
            case 10: {
                // Target and argument are swapped for this opcode: the dispatcher sits in the
                // argument and the decoder name in the target, as the two-argument constructor
                // stores them.
                VideoRendererListener.Dispatcher dispatcher = (VideoRendererListener.Dispatcher) this.argument;
                String decoderName = (String) this.target;
                dispatcher.listener.handleDecoderName(decoderName);
                return;
            }
            case 11: {
                VideoRendererListener.Dispatcher dispatcher = (VideoRendererListener.Dispatcher) this.target;
                Exception error = (Exception) this.argument;
                dispatcher.listener.handleError(error);
                return;
            }
            case 12:
                // Swaps in a surface built on the new texture, notifies every listener with it,
                // and only then releases the old texture and surface.
                SphericalSurfaceView sphericalView = (SphericalSurfaceView) this.target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.argument;
                SurfaceTexture oldTexture = sphericalView.surfaceTexture;
                Surface oldSurface = sphericalView.surface;
                Surface newSurface = new Surface(surfaceTexture);
                sphericalView.surfaceTexture = surfaceTexture;
                sphericalView.surface = newSurface;
                Iterator listeners = sphericalView.listeners.iterator();
                while (listeners.hasNext()) {
                    ((SphericalSurfaceView.SurfaceListener) listeners.next()).onSurfaceCreated(newSurface);
                }
                // Release follows notification, so listeners already hold the new surface when the
                // old one goes; on the first texture both old values are null and nothing is
                // released.
                if (oldTexture != null) {
                    oldTexture.release();
                }
                if (oldSurface != null) {
                    oldSurface.release();
                    return;
                }
                return;
            case 13:
                // Hands the real provider to a deferred provider once; a second call finds the
                // provider no longer the empty placeholder and throws.
                DeferredProvider deferredProvider = (DeferredProvider) this.target;
                Provider provider = (Provider) this.argument;
                if (deferredProvider.provider != EmptyProviders.EMPTY) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                Deferred.DeferredHandler handler;
                // Taking the handler and setting the provider happen together under the provider's
                // lock, while the handler itself is invoked after the lock is released.
                synchronized (deferredProvider) {
                    handler = deferredProvider.handler;
                    deferredProvider.handler = null;
                    deferredProvider.provider = provider;
                }
                handler.handle(provider);
                return;
            case 14:
                // Registers a callback with a headless fragment found by its tag in the activity,
                // creating that fragment when it is absent or being removed.
                FragmentActivity activity = (FragmentActivity) this.target;
                Runnable callback = (Runnable) this.argument;
                ActivityScopes.StopObserverFragment observerFragment = ActivityScopes.castFragment(ActivityScopes.StopObserverFragment.class, activity.getSupportFragmentManager().findFragmentByTag("FirestoreOnStopObserverSupportFragment"), "FirestoreOnStopObserverSupportFragment");
                if (observerFragment == null || observerFragment.isRemoving()) {
                    observerFragment = new ActivityScopes.StopObserverFragment();
                    // State loss is allowed so the add works even after the activity has saved its
                    // state, and pending transactions run at once so the new fragment is in the
                    // manager before the callback is stored.
                    activity.getSupportFragmentManager().beginTransaction().add(observerFragment, "FirestoreOnStopObserverSupportFragment").commitAllowingStateLoss();
                    activity.getSupportFragmentManager().executePendingTransactions();
                }
                ActivityScopes.CallbackList callbackList = observerFragment.callbacks;
                synchronized (callbackList) {
                    callbackList.runnables.add(callback);
                }
                return;
            case 15:
                // Handles a credential change: requires the sync engine; for a different user it
                // cancels pending-write waiters, rebuilds user-scoped local components and
                // re-emits documents touched by queued mutations; then it restarts streams if the
                // network is enabled.
                QueryClient credentialClient = (QueryClient) this.target;
                UserInfo user = (UserInfo) this.argument;
                FirestoreUtil.require(credentialClient.syncEngine != null, "SyncEngine not yet initialized");
                FirestoreUtil.log(1, "FirestoreClient", "Credential changed. Current user: %s", user.uid);
                SyncCoordinator syncEngine = credentialClient.syncEngine;
                // Compared before overwriting, so the reset work below runs only for a real user
                // change; the same user only gets the stream restart.
                boolean sameUser = syncEngine.currentUser.equals(user);
                syncEngine.currentUser = user;
                if (!sameUser) {
                    // Every waiting task fails with CANCELLED, and the map is cleared afterwards
                    // so none is settled twice.
                    Iterator entries = syncEngine.pendingWritesCallbacks.entrySet().iterator();
                    while (entries.hasNext()) {
                        Iterator callbacks = ((List) ((Map.Entry) entries.next()).getValue()).iterator();
                        while (callbacks.hasNext()) {
                            ((TaskCompletionSource) callbacks.next()).setException(new FirebaseFirestoreException("'waitForPendingWrites' task is cancelled due to User change.", FirebaseFirestoreException.Code.CANCELLED));
                        }
                    }
                    syncEngine.pendingWritesCallbacks.clear();
                    LocalCache localCache = syncEngine.localCache;
                    // Batches are read before and after switching, so keys from both the old and
                    // the new user's queues are collected and their documents recomputed.
                    List<MutationGroup> oldBatches = localCache.mutationQueue.getAllBatches();
                    localCache.initUserComponents(user);
                    // The index manager and mutation queue start in separate transactions after
                    // the user components are rebuilt, and the new batches are read only after
                    // both.
                    localCache.persistence.runTransaction("Start IndexManager", new StartIndexManagerTask(localCache, 15));
                    localCache.persistence.runTransaction("Start MutationQueue", new StartMutationQueueTask(localCache, 16));
                    List<MutationGroup> newBatches = localCache.mutationQueue.getAllBatches();
                    // Each insert returns a new set that is reassigned; duplicate keys collapse
                    // into one entry.
                    PersistentSortedSet<DocKey> changedKeys = DocKey.EMPTY_SET;
                    Iterator batchLists = Arrays.asList(oldBatches, newBatches).iterator();
                    while (batchLists.hasNext()) {
                        Iterator batches = ((List) batchLists.next()).iterator();
                        while (batches.hasNext()) {
                            Iterator<DocumentMutation> mutations = ((MutationGroup) batches.next()).mutations.iterator();
                            while (mutations.hasNext()) {
                                changedKeys = changedKeys.insert(mutations.next().key);
                            }
                        }
                    }
                    syncEngine.emitSnapshots(localCache.documentsView.getDocuments(changedKeys), null);
                }
                RemoteSync credentialRemote = syncEngine.remoteSync;
                // Streams are restarted only while the network is enabled.
                if (credentialRemote.networkEnabled) {
                    FirestoreUtil.log(1, "RemoteStore", "Restarting streams for new credential.");
                    credentialRemote.restartNetwork();
                    return;
                }
                return;
            case 16:
                // Adds a query listener: it joins the listener group for its query and receives
                // any last snapshot, and a query with no group yet also gets a target, a view and
                // a first snapshot from the sync engine.
                QueryClient listenClient = (QueryClient) this.target;
                QueryListener queryListener = (QueryListener) this.argument;
                EventHub eventHub = listenClient.eventHub;
                Objects.requireNonNull(eventHub);
                QuerySpec query = queryListener.query;
                EventHub.ListenerGroup group = eventHub.queries.get(query);
                // A missing group marks the first listener for this query; only then is the remote
                // listen set up below.
                boolean isNewQuery = group == null;
                if (isNewQuery) {
                    group = new EventHub.ListenerGroup();
                    eventHub.queries.put(query, group);
                }
                group.listeners.add(queryListener);
                // A brand-new listener must not raise an event merely from learning the current
                // online state; the check fails if it does.
                FirestoreUtil.require(!queryListener.handleOnlineState(eventHub.onlineState), "onOnlineStateChanged() shouldn't raise an event for brand-new listeners.");
                Snapshot lastSnapshot = group.snapshot;
                // A later listener gets the group's latest snapshot at once, and a sync event is
                // raised only when the listener accepts it.
                if (lastSnapshot != null && queryListener.handleSnapshot(lastSnapshot)) {
                    eventHub.raiseSyncEvent();
                }
                if (isNewQuery) {
                    SyncCoordinator listenEngine = eventHub.syncEngine;
                    listenEngine.assertCallback("listen");
                    FirestoreUtil.require(!listenEngine.viewsByQuery.containsKey(query), "We already listen to query: %s", query);
                    LocalCache listenCache = listenEngine.localCache;
                    TargetSpec target = query.toTarget();
                    TargetInfo targetInfo = listenCache.targetCache.getTargetInfo(target);
                    int targetId;
                    // A cached target keeps its id; otherwise one is allocated inside a
                    // persistence transaction, and the holder carries the id and info back out.
                    if (targetInfo != null) {
                        targetId = targetInfo.targetId;
                    } else {
                        LocalCache.TargetHolder holder = new LocalCache.TargetHolder();
                        listenCache.persistence.runTransaction("Allocate target", new AllocateTargetTask(listenCache, holder, target, 8));
                        targetId = holder.targetId;
                        targetInfo = holder.targetInfo;
                    }
                    // Registered in both maps only when the id is not yet tracked, so an entry
                    // already held for this id is left as it is.
                    if (listenCache.targetsById.get(targetId) == null) {
                        listenCache.targetsById.put(targetId, targetInfo);
                        listenCache.targetIds.put(target, targetId);
                    }
                    listenEngine.remoteSync.listen(targetInfo);
                    int viewTargetId = targetInfo.targetId;
                    ResultPair queryResult = listenEngine.localCache.executeQuery(query, true);
                    TargetUpdate targetUpdate;
                    // When another query already uses this target, a synthetic update with an
                    // empty token and empty key sets carries over whether that query's view has
                    // sync state 3; otherwise no update is applied.
                    if (listenEngine.queriesByTarget.get(viewTargetId) != null) {
                        QuerySpec firstQuery = listenEngine.queriesByTarget.get(viewTargetId).get(0);
                        boolean current = listenEngine.viewsByQuery.get(firstQuery).view.syncState == 3;
                        targetUpdate = new TargetUpdate(ByteData.EMPTY, current, DocKey.EMPTY_SET, DocKey.EMPTY_SET, DocKey.EMPTY_SET);
                    } else {
                        targetUpdate = null;
                    }
                    // The view is seeded with the set half of the local query result and fed the
                    // map half as changes; the limbo list from the result goes to the engine for
                    // this target.
                    DocumentView documentView = new DocumentView(query, (PersistentSortedSet) queryResult.second);
                    ResultPair viewChange = documentView.applyChanges(documentView.computeChanges((PersistentSortedMap) queryResult.first, null), targetUpdate);
                    listenEngine.updateLimbos((List) viewChange.second, viewTargetId);
                    QueryEntry queryEntry = new QueryEntry(query, viewTargetId, documentView);
                    listenEngine.viewsByQuery.put(query, queryEntry);
                    // A target can serve several queries, so queries are kept in a list per
                    // target.
                    if (!listenEngine.queriesByTarget.containsKey(viewTargetId)) {
                        listenEngine.queriesByTarget.put(viewTargetId, new ArrayList<>(1));
                    }
                    listenEngine.queriesByTarget.get(viewTargetId).add(query);
                    Snapshot viewSnapshot = (Snapshot) viewChange.first;
                    listenEngine.callback.onSnapshots(Collections.singletonList(viewSnapshot));
                    return;
                }
                return;
            case 17:
                // Logs the stream's class and identity hash with the received value, then passes
                // the value to the stream's response handler.
                BaseStream.StreamObserver streamObserver = (BaseStream.StreamObserver) this.target;
                Object streamValue = this.argument;
                FirestoreUtil.log(1, streamObserver.outer.getClass().getSimpleName(), "(%x) Stream received: %s", System.identityHashCode(streamObserver.outer), streamValue);
                streamObserver.outer.handleResponse(streamValue);
                return;
            default:
                // Runs the callable and settles the task with its result, or with the exception it
                // throws; this covers opcode 18 and any unlisted opcode.
                Callable callable = (Callable) this.target;
                TaskCompletionSource taskSource = (TaskCompletionSource) this.argument;
                Objects.requireNonNull(callable);
                try {
                    taskSource.setResult(callable.call());
                    return;
                } catch (Exception e) {
                    taskSource.setException(e);
                    return;
                }
            case 19:
                // Restarts streams on a reachability change unless the status already matches the
                // tracked state, reachable while online or unreachable while offline. Example:
                // reachable while offline restarts them if the network is enabled.
                RemoteSync reachabilityRemote = (RemoteSync) this.target;
                NetworkMonitor.Status status = (NetworkMonitor.Status) this.argument;
                Objects.requireNonNull(reachabilityRemote);
                if (!(status.equals(NetworkMonitor.Status.REACHABLE) && reachabilityRemote.onlineTracker.state.equals(ConnectionState.ONLINE))) {
                    if (!(status.equals(NetworkMonitor.Status.UNREACHABLE) && reachabilityRemote.onlineTracker.state.equals(ConnectionState.OFFLINE)) && reachabilityRemote.networkEnabled) {
                        FirestoreUtil.log(1, "RemoteStore", "Restarting streams for network reachability change.");
                        reachabilityRemote.restartNetwork();
                        return;
                    }
                    return;
                }
                return;
            case 20:
                SemaphoreTask semaphoreTask = (SemaphoreTask) this.target;
                Runnable gatedAction = (Runnable) this.argument;
                Objects.requireNonNull(semaphoreTask);
                // Released after the action returns or throws, so the semaphore stays held for the
                // action's whole run.
                try {
                    gatedAction.run();
                } finally {
                    semaphoreTask.semaphore.release();
                }
                return;
            case 21:
                TimedTask timedTask = (TimedTask) this.target;
                Runnable timedAction = (Runnable) this.argument;
                Objects.requireNonNull(timedTask);
                // The last-run time, in epoch milliseconds, is stamped before the action runs, so
                // it is set even if the action throws.
                timedTask.lastRunTime = new Date().getTime();
                timedAction.run();
                return;
            case 22:
                PermitTask permitTask = (PermitTask) this.target;
                Runnable permitAction = (Runnable) this.argument;
                Objects.requireNonNull(permitTask);
                // Released after the action returns or throws, so the permit covers the action's
                // whole run.
                try {
                    permitAction.run();
                } finally {
                    permitTask.permits.release();
                }
                return;
        }
    }

    /**
     * Constructor for opcode 10; it stores the dispatcher as the argument and the name as the
     * target, matching how that case reads them.
     */
    public DispatchRunnable(VideoRendererListener.Dispatcher dispatcher, String decoderName) {
        this.opcode = 10;
        this.argument = dispatcher;
        this.target = decoderName;
    }
}
