package selvera;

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

import k2.g1_2;
import k2.i1_2;
import k2.k0_2;
import k2.k1_2;
import k2.l0_2;
import k2.u0_2;
import k2.x0_2;

import app.util.Pair;
import app.util.SynchronizedPool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BundleDecoderTest {
    private final List<Object> heard = new ArrayList<>();

    @Test
    public void applyReadsTheDatabaseAndItsCursors() {
        j1.a_2 db = new j1.a_2() {
            public Object q0() { return "attached"; }
            public Object v() { return "path"; }
            public Object Y() { return true; }
        };
        assertEquals("attached", BundleDecoder.DECODER_0.apply(db));
        assertEquals("path", BundleDecoder.DECODER_1.apply(db));
        assertEquals(true, BundleDecoder.DECODER_2.apply(db));
        SQLiteDatabase sql = SQLiteDatabase.create(null);
        sql.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT, priority INTEGER, extras TEXT)");
        sql.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER)");
        sql.execSQL("INSERT INTO transport_contexts VALUES (1, 'cct', 0, NULL), (2, 'idle', 1, NULL)");
        sql.execSQL("INSERT INTO events (context_id) VALUES (1), (1)");
        List<?> contexts = (List<?>) BundleDecoder.DECODER_4.apply(sql);
        assertEquals(1, contexts.size());
        assertEquals("cct", ((TransportContext) contexts.get(0)).getBackendName());
        Cursor cursor = sql.rawQuery("SELECT _id FROM transport_contexts ORDER BY _id", null);
        assertEquals(true, BundleDecoder.DECODER_6.apply(cursor));
        assertEquals(1L, BundleDecoder.DECODER_8.apply(cursor));
        assertEquals(true, BundleDecoder.DECODER_7.apply(cursor));
        assertNull(BundleDecoder.DECODER_8.apply(cursor));
        IllegalStateException cause = new IllegalStateException();
        RuntimeException timeout = assertThrows(SynchronizationException.class, () -> BundleDecoder.DECODER_5.apply(cause));
        assertSame(cause, timeout.getCause());
    }

    @Test
    public void bundlesOfTheRealPlayerAreDecoded() {
        k2.m device = (k2.m) BundleDecoder.DECODER_9.h(new DeviceInfo(DeviceInfo.PLAYBACK_TYPE_REMOTE, 1, 15).toBundle());
        assertEquals(1, device.playbackType);
        k0_2.d clipping = (k0_2.d) BundleDecoder.DECODER_13.h(new MediaItem.ClippingConfiguration.Builder().setStartPositionMs(5).setStartsAtKeyFrame(true).build().toBundle());
        assertEquals(5, clipping.startPositionMs);
        assertEquals(C.TIME_END_OF_SOURCE, clipping.endPositionMs);
        assertTrue(clipping.startsAtKeyFrame);
        Bundle negativeStart = new Bundle();
        negativeStart.putLong(k0_2.c_2.b(0), -1);
        assertThrows(IllegalArgumentException.class, () -> BundleDecoder.DECODER_13.h(negativeStart));
        l0_2 metadata = (l0_2) BundleDecoder.DECODER_14.h(new MediaMetadata.Builder().setTitle("Quiz").setTrackNumber(3)
                .setUserRating(new StarRating(5, 2f)).setOverallRating(new ThumbRating(true)).build().toBundle());
        assertEquals("Quiz", metadata.values.a.toString());
        assertEquals(3, metadata.values.n.intValue());
        assertEquals(2f, ((g1_2) metadata.values.i).starRating, 0f);
        assertTrue(((i1_2) metadata.values.j).isThumbsUp);
        u0_2 error = (u0_2) BundleDecoder.DECODER_15.h(new PlaybackException("boom", null, PlaybackException.ERROR_CODE_TIMEOUT).toBundle());
        assertEquals(1003, error.errorCode);
        x0_2.a_2 commands = (x0_2.a_2) new BundleDecoder(16).h(new Player.Commands.Builder().add(Player.COMMAND_PLAY_PAUSE).build().toBundle());
        assertTrue(commands.flags.contains(Player.COMMAND_PLAY_PAUSE));
        assertSame(x0_2.a_2.v, new BundleDecoder(16).h(new Bundle()));
        MediaItem item = new MediaItem.Builder().setMediaId("q1").build();
        x0_2.c_2 position = (x0_2.c_2) BundleDecoder.DECODER_17.h(new Player.PositionInfo(null, 2, item, null, 3, 100, 90, -1, -1).toBundle());
        assertEquals("q1", position.mediaItem.mediaId);
        assertEquals(3, position.periodIndex);
        k2.j1_2.b_2 period = (k2.j1_2.b_2) BundleDecoder.DECODER_20.h(new Timeline.Period().set(null, null, 2, 5000, 100, AdPlaybackState.NONE, true).toBundle());
        assertEquals(5000, period.durationUs);
        assertSame(n3.a_2.A, period.adPlaybackState);
        Tracks.Group group = new Tracks.Group(new TrackGroup(new Format.Builder().build()), false, new int[] {C.FORMAT_HANDLED}, new boolean[] {true});
        k1_2 tracks = (k1_2) BundleDecoder.DECODER_23.h(new Tracks(Collections.singletonList(group)).toBundle());
        assertArrayEquals(new boolean[] {true}, tracks.groups.get(0).trackSelected);
        assertTrue(((k1_2) BundleDecoder.DECODER_23.h(new Bundle())).groups.isEmpty());
    }

    @Test
    public void ratingsCheckTheirType() {
        assertEquals(-1f, ((g1_2) BundleDecoder.DECODER_18.h(new StarRating(4).toBundle())).starRating, 0f);
        assertFalse(((i1_2) BundleDecoder.DECODER_19.h(new ThumbRating().toBundle())).rated);
        assertThrows(IllegalArgumentException.class, () -> BundleDecoder.DECODER_18.h(new ThumbRating(false).toBundle()));
    }

    @Test
    public void listenerEventsExtractorsAndFramePredicate() {
        x0_2.b_2 listener = new x0_2.b_2() {
            public void j() { heard.add("j"); }
            public void T(PlaybackException error) { heard.add(error); }
            public void i() { heard.add("i"); }
        };
        BundleDecoder.DECODER_10.invoke(listener);
        BundleDecoder.DECODER_12.invoke(listener);
        BundleDecoder.DECODER_11.invoke(listener);
        BundleDecoder.DECODER_0.accept((o2.i_2.a_2) () -> heard.add("drm keys"));
        assertEquals("j", heard.get(0));
        assertEquals("i", heard.get(1));
        ExoPlaybackException error = (ExoPlaybackException) heard.get(2);
        assertEquals(1003, error.errorCode);
        assertTrue(error.getCause() instanceof ExoTimeoutException);
        assertEquals("drm keys", heard.get(3));
        assertTrue(BundleDecoder.DECODER_0.evaluate(3, 'C', 'O', 'M', 'M') && BundleDecoder.DECODER_0.evaluate(2, 'M', 'L', 'L', 0));
        assertFalse(BundleDecoder.DECODER_0.evaluate(3, 'M', 'L', 'L', 0));
        assertTrue(BundleDecoder.DECODER_24.d()[0] instanceof s2.b_2);
        assertTrue(new BundleDecoder(26).d()[0] instanceof w2.e_2);
        assertTrue(BundleDecoder.DECODER_27.i(Uri.EMPTY, Collections.emptyMap())[0] instanceof x2.c_2);
        assertTrue(BundleDecoder.DECODER_29.d()[0] instanceof z2.x_2);
    }

    @Test
    public void pairComparesBothFieldsAndPoolHandsBackReleasedItems() {
        assertEquals(new Pair<>(null, "b"), new Pair<>(null, "b"));
        assertNotEquals(new Pair<>("a", "b"), new Pair<>("b", "a"));
        assertEquals(new Pair<>(3, 5).hashCode(), new Pair<>(5, 3).hashCode());
        assertEquals("Pair{a null}", new Pair<>("a", null).toString());
        SynchronizedPool<Object> pool = new SynchronizedPool<>(1);
        Object item = new Object();
        assertTrue(pool.release(item));
        assertFalse(pool.release(new Object()));
        assertSame(item, pool.acquire());
        assertNull(pool.acquire());
    }
}
