/*
 * Exercises the cases of BundleDecoder under Robolectric, each case chosen by an int given as a
 * DECODER_n constant or as new BundleDecoder(n). One group reads a SupportDatabase, an in-memory
 * SQLite database and a cursor. Another round-trips real ExoPlayer objects through toBundle and
 * checks the decoded mirror types. Others drive listener callbacks, extractor factories and a
 * frame predicate. The last covers Pair and SynchronizedPool.
 */
package app.bundle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoTimeoutException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.StarRating;
import com.google.android.exoplayer2.ThumbRating;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util.Pair;
import app.util.SynchronizedPool;

import drm.DrmEventDispatcher;

import extractor.FragmentedMp4MediaExtractor;
import extractor.Kind24Extractor;
import extractor.Kind27Extractor;
import extractor.OtherKindsExtractor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import player.AdPlaybackInfo;
import player.DeviceDetails;
import player.MediaDetails;
import player.MediaEntry;
import player.PlaybackError;
import player.PlayerCommands;
import player.PlayerListener;
import player.PlayerPosition;
import player.StarRatingValue;
import player.ThumbRatingValue;
import player.TimelinePeriod;
import player.TrackList;

import sqlite.SupportDatabase;

@RunWith(RobolectricTestRunner.class)
public class BundleDecoderTest {
    /**
     * Filled by the listener test in call order; JUnit makes a new test instance for each method,
     * so it starts empty there.
     */
    private final List<Object> heard = new ArrayList<>();

    @Test
    public void applyReadsTheDatabaseAndItsCursors() {
        // Each kindN method feeds one decoder, so the asserts below tie each decoder to its
        // method.
        SupportDatabase db = new SupportDatabase() {
            public Object kind0Value() { return "attached"; }
            public Object kind1Value() { return "path"; }
            public Object kind2Value() { return true; }
        };
        assertEquals("attached", BundleDecoder.DECODER_0.apply(db));
        assertEquals("path", BundleDecoder.DECODER_1.apply(db));
        assertEquals(true, BundleDecoder.DECODER_2.apply(db));
        // A null path gives an in-memory database, so these tables exist only for this test.
        SQLiteDatabase sql = SQLiteDatabase.create(null);
        sql.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT, priority INTEGER, extras TEXT)");
        sql.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER)");
        sql.execSQL("INSERT INTO transport_contexts VALUES (1, 'cct', 0, NULL), (2, 'idle', 1, NULL)");
        sql.execSQL("INSERT INTO events (context_id) VALUES (1), (1)");
        // Of the two contexts only one comes back, the one that has events, so a context without
        // events is left out of the list.
        List<?> contexts = (List<?>) BundleDecoder.DECODER_4.apply(sql);
        assertEquals(1, contexts.size());
        assertEquals("cct", ((TransportContext) contexts.get(0)).getBackendName());
        // The next four calls share one cursor, so they must stay in this order; each sees the
        // position the previous one left.
        Cursor cursor = sql.rawQuery("SELECT _id FROM transport_contexts ORDER BY _id", null);
        assertEquals(true, BundleDecoder.DECODER_6.apply(cursor));
        assertEquals(1L, BundleDecoder.DECODER_8.apply(cursor));
        assertEquals(true, BundleDecoder.DECODER_7.apply(cursor));
        // On this two-row cursor DECODER_6 and DECODER_7 both report true, yet this second read
        // after DECODER_7 gives null rather than the second _id.
        assertNull(BundleDecoder.DECODER_8.apply(cursor));
        IllegalStateException cause = new IllegalStateException();
        // DECODER_5 never returns here; it throws a SynchronizationException that wraps the given
        // exception as its cause.
        RuntimeException timeout = assertThrows(SynchronizationException.class, () -> BundleDecoder.DECODER_5.apply(cause));
        assertSame(cause, timeout.getCause());
    }

    @Test
    public void bundlesOfTheRealPlayerAreDecoded() {
        // Built from a real DeviceInfo bundle, so the decoder must read the same keys ExoPlayer
        // writes.
        DeviceDetails device = (DeviceDetails) BundleDecoder.DECODER_9.fromBundle(new DeviceInfo(DeviceInfo.PLAYBACK_TYPE_REMOTE, 1, 15).toBundle());
        assertEquals(1, device.playbackType);
        MediaEntry.ClippingProperties clipping = (MediaEntry.ClippingProperties) BundleDecoder.DECODER_13.fromBundle(new MediaItem.ClippingConfiguration.Builder().setStartPositionMs(5).setStartsAtKeyFrame(true).build().toBundle());
        assertEquals(5, clipping.startPositionMs);
        // The end position was never set, so the decoded value is the end-of-source default.
        assertEquals(C.TIME_END_OF_SOURCE, clipping.endPositionMs);
        assertTrue(clipping.startsAtKeyFrame);
        // A bundle that holds only field 0, set to -1; the decoder must reject it with
        // IllegalArgumentException rather than build a clipping.
        Bundle negativeStart = new Bundle();
        negativeStart.putLong(MediaEntry.ClippingConfiguration.keyForField(0), -1);
        assertThrows(IllegalArgumentException.class, () -> BundleDecoder.DECODER_13.fromBundle(negativeStart));
        // The ratings are nested bundles, and each decodes to its own value type, star or thumb.
        MediaDetails metadata = (MediaDetails) BundleDecoder.DECODER_14.fromBundle(new MediaMetadata.Builder().setTitle("Quiz").setTrackNumber(3)
                .setUserRating(new StarRating(5, 2f)).setOverallRating(new ThumbRating(true)).build().toBundle());
        assertEquals("Quiz", metadata.values.title.toString());
        assertEquals(3, metadata.values.trackNumber.intValue());
        assertEquals(2f, ((StarRatingValue) metadata.values.userRating).starRating, 0f);
        assertTrue(((ThumbRatingValue) metadata.values.overallRating).isThumbsUp);
        PlaybackError error = (PlaybackError) BundleDecoder.DECODER_15.fromBundle(new PlaybackException("boom", null, PlaybackException.ERROR_CODE_TIMEOUT).toBundle());
        // Equals the code the PlaybackException was built with.
        assertEquals(1003, error.errorCode);
        // Built through the constructor instead of a constant; the int alone selects the decoding.
        PlayerCommands commands = (PlayerCommands) new BundleDecoder(16).fromBundle(new Player.Commands.Builder().add(Player.COMMAND_PLAY_PAUSE).build().toBundle());
        assertTrue(commands.flags.contains(Player.COMMAND_PLAY_PAUSE));
        // An empty bundle yields the shared EMPTY instance, not a new empty object.
        assertSame(PlayerCommands.EMPTY, new BundleDecoder(16).fromBundle(new Bundle()));
        MediaItem item = new MediaItem.Builder().setMediaId("q1").build();
        // The media item is nested; decoding keeps its id, and periodIndex comes back as the 3
        // passed in.
        PlayerPosition position = (PlayerPosition) BundleDecoder.DECODER_17.fromBundle(new Player.PositionInfo(null, 2, item, null, 3, 100, 90, -1, -1).toBundle());
        assertEquals("q1", position.mediaItem.mediaId);
        assertEquals(3, position.periodIndex);
        TimelinePeriod period = (TimelinePeriod) BundleDecoder.DECODER_20.fromBundle(new Timeline.Period().set(null, null, 2, 5000, 100, AdPlaybackState.NONE, true).toBundle());
        assertEquals(5000, period.durationUs);
        // AdPlaybackState.NONE maps onto the shared AdPlaybackInfo.NONE, checked by identity.
        assertSame(AdPlaybackInfo.NONE, period.adPlaybackState);
        Tracks.Group group = new Tracks.Group(new TrackGroup(new Format.Builder().build()), false, new int[] {C.FORMAT_HANDLED}, new boolean[] {true});
        TrackList tracks = (TrackList) BundleDecoder.DECODER_23.fromBundle(new Tracks(Collections.singletonList(group)).toBundle());
        assertArrayEquals(new boolean[] {true}, tracks.groups.get(0).trackSelected);
        // A bundle with no groups decodes to an empty list rather than null or an exception.
        assertTrue(((TrackList) BundleDecoder.DECODER_23.fromBundle(new Bundle())).groups.isEmpty());
    }

    @Test
    public void ratingsCheckTheirType() {
        // An unrated StarRating decodes with starRating -1.
        assertEquals(-1f, ((StarRatingValue) BundleDecoder.DECODER_18.fromBundle(new StarRating(4).toBundle())).starRating, 0f);
        assertFalse(((ThumbRatingValue) BundleDecoder.DECODER_19.fromBundle(new ThumbRating().toBundle())).rated);
        // DECODER_18 checks the bundle's rating type and throws when given a thumb rating.
        assertThrows(IllegalArgumentException.class, () -> BundleDecoder.DECODER_18.fromBundle(new ThumbRating(false).toBundle()));
    }

    @Test
    public void listenerEventsExtractorsAndFramePredicate() {
        PlayerListener listener = new PlayerListener() {
            public void onKind10Event() { heard.add("j"); }
            public void onPlayerError(PlaybackException error) { heard.add(error); }
            public void onOtherKindsEvent() { heard.add("i"); }
        };
        // The order in heard shows the mapping: DECODER_10 calls onKind10Event, DECODER_12 calls
        // onOtherKindsEvent, and DECODER_11 calls onPlayerError.
        BundleDecoder.DECODER_10.invoke(listener);
        BundleDecoder.DECODER_12.invoke(listener);
        BundleDecoder.DECODER_11.invoke(listener);
        // DECODER_0 also acts as a consumer that runs the dispatcher it is given.
        BundleDecoder.DECODER_0.accept((DrmEventDispatcher) () -> heard.add("drm keys"));
        assertEquals("j", heard.get(0));
        assertEquals("i", heard.get(1));
        // The listener gets an ExoPlaybackException with the same code as the timeout decoded
        // above, and an ExoTimeoutException as its cause.
        ExoPlaybackException error = (ExoPlaybackException) heard.get(2);
        assertEquals(1003, error.errorCode);
        assertTrue(error.getCause() instanceof ExoTimeoutException);
        assertEquals("drm keys", heard.get(3));
        // && short-circuits, so a false first call would hide whether the second passes.
        assertTrue(BundleDecoder.DECODER_0.evaluate(3, 'C', 'O', 'M', 'M') && BundleDecoder.DECODER_0.evaluate(2, 'M', 'L', 'L', 0));
        // The values that passed with 2 fail with 3, so the first argument takes part in the
        // check.
        assertFalse(BundleDecoder.DECODER_0.evaluate(3, 'M', 'L', 'L', 0));
        // Each factory returns an array whose first element is the checked type; case 26 is
        // reached through the constructor.
        assertTrue(BundleDecoder.DECODER_24.createExtractors()[0] instanceof Kind24Extractor);
        assertTrue(new BundleDecoder(26).createExtractors()[0] instanceof FragmentedMp4MediaExtractor);
        // DECODER_27 is called through the overload that takes a Uri and a map, both empty here.
        assertTrue(BundleDecoder.DECODER_27.createExtractors(Uri.EMPTY, Collections.emptyMap())[0] instanceof Kind27Extractor);
        assertTrue(BundleDecoder.DECODER_29.createExtractors()[0] instanceof OtherKindsExtractor);
    }

    @Test
    public void pairComparesBothFieldsAndPoolHandsBackReleasedItems() {
        // Pairs compare both fields, null included, and the order of the fields matters for
        // equality.
        assertEquals(new Pair<>(null, "b"), new Pair<>(null, "b"));
        assertNotEquals(new Pair<>("a", "b"), new Pair<>("b", "a"));
        // Yet the hash of (3, 5) equals that of (5, 3), so the hash does not depend on order.
        assertEquals(new Pair<>(3, 5).hashCode(), new Pair<>(5, 3).hashCode());
        assertEquals("Pair{a null}", new Pair<>("a", null).toString());
        // With capacity 1, the first release is kept and returns true, and the second is refused
        // with false.
        SynchronizedPool<Object> pool = new SynchronizedPool<>(1);
        Object item = new Object();
        assertTrue(pool.release(item));
        assertFalse(pool.release(new Object()));
        // acquire hands back the same released object, then null once the pool is empty.
        assertSame(item, pool.acquire());
        assertNull(pool.acquire());
    }
}
