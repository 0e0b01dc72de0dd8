package selvera;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseBooleanArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import androidx.arch.core.util.Function;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoTimeoutException;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.common.collect.ImmutableList;

import k2.a1_2;
import k2.g1_2;
import k2.i1_2;
import k2.j1_2;
import k2.k0_2;
import k2.k1_2;
import k2.l0_2;
import k2.u0_2;
import k2.x0_2;

/**
 * One class implements many single-method interfaces. The kind field picks the behaviour inside
 * each method, and the DECODER_ constants share one instance per kind.
 */
public final class BundleDecoder implements Function<Object, Object>, g2.p_2.a_2, k2.g_2.a_2, ListenerSet.Event<Object>, Consumer<Object>, DrmSessionManager.DrmSessionReference, p2.l_2, Id3Decoder.FramePredicate {
    public static final BundleDecoder DECODER_0 = new BundleDecoder(0);
    public static final BundleDecoder DECODER_1 = new BundleDecoder(1);
    public static final BundleDecoder DECODER_2 = new BundleDecoder(2);
    public static final BundleDecoder DECODER_4 = new BundleDecoder(4);
    public static final BundleDecoder DECODER_5 = new BundleDecoder(5);
    public static final BundleDecoder DECODER_6 = new BundleDecoder(6);
    public static final BundleDecoder DECODER_7 = new BundleDecoder(7);
    public static final BundleDecoder DECODER_8 = new BundleDecoder(8);
    public static final BundleDecoder DECODER_9 = new BundleDecoder(9);
    public static final BundleDecoder DECODER_10 = new BundleDecoder(10);
    public static final BundleDecoder DECODER_11 = new BundleDecoder(11);
    public static final BundleDecoder DECODER_12 = new BundleDecoder(12);
    public static final BundleDecoder DECODER_13 = new BundleDecoder(13);
    public static final BundleDecoder DECODER_14 = new BundleDecoder(14);
    public static final BundleDecoder DECODER_15 = new BundleDecoder(15);
    public static final BundleDecoder DECODER_17 = new BundleDecoder(17);
    public static final BundleDecoder DECODER_18 = new BundleDecoder(18);
    public static final BundleDecoder DECODER_19 = new BundleDecoder(19);
    public static final BundleDecoder DECODER_20 = new BundleDecoder(20);
    public static final BundleDecoder DECODER_23 = new BundleDecoder(23);
    public static final BundleDecoder DECODER_24 = new BundleDecoder(24);
    public static final BundleDecoder DECODER_25 = new BundleDecoder(25);
    public static final BundleDecoder DECODER_27 = new BundleDecoder(27);
    public static final BundleDecoder DECODER_28 = new BundleDecoder(28);
    public static final BundleDecoder DECODER_29 = new BundleDecoder(29);
    public final int kind;

    public BundleDecoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object o) {
        switch (kind) {
            case 0: {
                return ((j1.a_2) o).q0();
            }
            case 1: {
                return ((j1.a_2) o).v();
            }
            case 2: {
                return ((j1.a_2) o).Y();
            }
            case 4: {
                SQLiteDatabase db = (SQLiteDatabase) o;
                // The join keeps only contexts that have at least one event, and distinct returns
                // each such context once even when it has many events.
                Cursor cursor = db.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                return (List) g2.p_2.y(cursor, CallbackGroup.CONTEXT_READER);
            }
            case 5: {
                Throwable ex = (Throwable) o;
                // This kind always throws and wraps the cause, so a timeout surfaces as a
                // SynchronizationException rather than as a return value.
                throw new SynchronizationException("Timed out while trying to open db.", ex);
            }
            case 6: {
                Cursor cursor = (Cursor) o;
                // Returns true when the cursor holds at least one row, without moving the cursor.
                return cursor.getCount() > 0;
            }
            case 7: {
                return Boolean.valueOf(((Cursor) o).moveToNext());
            }
            default: {
                Cursor cursor = (Cursor) o;
                // Reads column 0 of the next row. An empty or exhausted cursor yields null instead
                // of throwing.
                return !cursor.moveToNext() ? null : Long.valueOf(cursor.getLong(0));
            }
        }
    }

    @Override
    public final void release() {
    }

    @Override
    public final void accept(Object obj) {
        ((o2.i_2.a_2) obj).a();
    }

    @Override
    public final boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        // Accepts exactly two four-id sequences. When majorVersion is 2, the fourth id is not
        // checked.
        return (id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2))
                || (id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2));
    }

    public final p2.h_2[] d() {
        // Each call builds a new one-element array. Kinds 24, 26, 27 and 28 have their own
        // element, and every other kind gets z2.x_2.
        switch (kind) {
            case 24: {
                return new p2.h_2[] { new s2.b_2() };
            }
            case 26: {
                return new p2.h_2[] { new w2.e_2(0, null, null, Collections.emptyList()) };
            }
            case 27: {
                return new p2.h_2[] { new x2.c_2() };
            }
            case 28: {
                return new p2.h_2[] { new z2.d() };
            }
            default: {
                return new p2.h_2[] { new z2.x_2() };
            }
        }
    }

    @Override
    public final k2.g_2 h(Bundle bundle) {
        switch (kind) {
            case 9: {
                // All three ints read as 0 when their key is missing.
                return new k2.m(bundle.getInt(k2.m.b(0), 0), bundle.getInt(k2.m.b(1), 0), bundle.getInt(k2.m.b(2), 0));
            }
            case 13: {
                k0_2.c_2.a_2 builder = new k0_2.c_2.a_2();
                // Start must be non-negative, defaulting to 0. End defaults to Long.MIN_VALUE,
                // which is the only negative end that passes its check.
                long startPositionMs = bundle.getLong(k0_2.c_2.b(0), 0);
                Assertions.checkArgument(startPositionMs >= 0);
                builder.a = startPositionMs;
                long endPositionMs = bundle.getLong(k0_2.c_2.b(1), Long.MIN_VALUE);
                Assertions.checkArgument(endPositionMs == Long.MIN_VALUE || endPositionMs >= 0);
                builder.b = endPositionMs;
                builder.c = bundle.getBoolean(k0_2.c_2.b(2), false);
                builder.d = bundle.getBoolean(k0_2.c_2.b(3), false);
                builder.e = bundle.getBoolean(k0_2.c_2.b(4), false);
                return new k0_2.d(builder);
            }
            case 14: {
                l0_2.a_2 builder = new l0_2.a_2();
                builder.a = bundle.getCharSequence(l0_2.c(0));
                builder.b = bundle.getCharSequence(l0_2.c(1));
                builder.c = bundle.getCharSequence(l0_2.c(2));
                builder.d = bundle.getCharSequence(l0_2.c(3));
                builder.e = bundle.getCharSequence(l0_2.c(4));
                builder.f = bundle.getCharSequence(l0_2.c(5));
                builder.g = bundle.getCharSequence(l0_2.c(6));
                builder.h = (Uri) bundle.getParcelable(l0_2.c(7));
                byte[] artworkData = bundle.getByteArray(l0_2.c(10));
                // The type stays null when its key is absent, rather than defaulting to 0.
                Integer artworkDataType = bundle.containsKey(l0_2.c(29)) ? bundle.getInt(l0_2.c(29)) : null;
                // Cloning keeps the builder from sharing the byte array held by the bundle.
                builder.k = artworkData != null ? (byte[]) artworkData.clone() : null;
                builder.l = artworkDataType;
                builder.m = (Uri) bundle.getParcelable(l0_2.c(11));
                builder.x = bundle.getCharSequence(l0_2.c(22));
                builder.y = bundle.getCharSequence(l0_2.c(23));
                builder.z = bundle.getCharSequence(l0_2.c(24));
                builder.C = bundle.getCharSequence(l0_2.c(27));
                builder.D = bundle.getCharSequence(l0_2.c(28));
                builder.E = bundle.getCharSequence(l0_2.c(30));
                builder.F = bundle.getBundle(l0_2.c(1000));
                // Optional fields are set only when their key exists, so absent keys keep the
                // builder's own defaults. A key that maps to a null bundle is skipped as well.
                if (bundle.containsKey(l0_2.c(8))) {
                    Bundle ratingBundle = bundle.getBundle(l0_2.c(8));
                    if (ratingBundle != null) {
                        builder.i = (a1_2) a1_2.u.h(ratingBundle);
                    }
                }
                if (bundle.containsKey(l0_2.c(9))) {
                    Bundle ratingBundle = bundle.getBundle(l0_2.c(9));
                    if (ratingBundle != null) {
                        builder.j = (a1_2) a1_2.u.h(ratingBundle);
                    }
                }
                if (bundle.containsKey(l0_2.c(12))) {
                    builder.n = bundle.getInt(l0_2.c(12));
                }
                if (bundle.containsKey(l0_2.c(13))) {
                    builder.o = bundle.getInt(l0_2.c(13));
                }
                if (bundle.containsKey(l0_2.c(14))) {
                    builder.p = bundle.getInt(l0_2.c(14));
                }
                if (bundle.containsKey(l0_2.c(15))) {
                    builder.q = bundle.getBoolean(l0_2.c(15));
                }
                if (bundle.containsKey(l0_2.c(16))) {
                    builder.r = bundle.getInt(l0_2.c(16));
                }
                if (bundle.containsKey(l0_2.c(17))) {
                    builder.s = bundle.getInt(l0_2.c(17));
                }
                if (bundle.containsKey(l0_2.c(18))) {
                    builder.t = bundle.getInt(l0_2.c(18));
                }
                if (bundle.containsKey(l0_2.c(19))) {
                    builder.u = bundle.getInt(l0_2.c(19));
                }
                if (bundle.containsKey(l0_2.c(20))) {
                    builder.v = bundle.getInt(l0_2.c(20));
                }
                if (bundle.containsKey(l0_2.c(21))) {
                    builder.w = bundle.getInt(l0_2.c(21));
                }
                if (bundle.containsKey(l0_2.c(25))) {
                    builder.A = bundle.getInt(l0_2.c(25));
                }
                if (bundle.containsKey(l0_2.c(26))) {
                    builder.B = bundle.getInt(l0_2.c(26));
                }
                return new l0_2(builder);
            }
            case 15: {
                return new u0_2(bundle);
            }
            case 16: {
                // Integer.toString(0, 36) is "0".
                ArrayList<Integer> commands = bundle.getIntegerArrayList(Integer.toString(0, 36));
                // With no command list, the shared x0_2.a_2.v instance is returned. Otherwise each
                // listed command is marked true, and a duplicate just sets the same entry again.
                if (commands == null) {
                    return x0_2.a_2.v;
                }
                SparseBooleanArray array = new SparseBooleanArray();
                for (int i = 0; i < commands.size(); i++) {
                    array.append(commands.get(i).intValue(), true);
                }
                return new x0_2.a_2(new j4.h_2(array));
            }
            case 17: {
                int mediaItemIndex = bundle.getInt(x0_2.c_2.b(0), C.INDEX_UNSET);
                k0_2 mediaItem = (k0_2) j4.a_2.c(k0_2.A, bundle.getBundle(x0_2.c_2.b(1)));
                int periodIndex = bundle.getInt(x0_2.c_2.b(2), C.INDEX_UNSET);
                // Absent positions default to C.TIME_UNSET (Long.MIN_VALUE + 1), absent indices to
                // C.INDEX_UNSET (-1).
                long positionMs = bundle.getLong(x0_2.c_2.b(3), C.TIME_UNSET);
                long contentPositionMs = bundle.getLong(x0_2.c_2.b(4), C.TIME_UNSET);
                int adGroupIndex = bundle.getInt(x0_2.c_2.b(5), C.INDEX_UNSET);
                int adIndexInAdGroup = bundle.getInt(x0_2.c_2.b(6), C.INDEX_UNSET);
                return new x0_2.c_2(null, mediaItemIndex, mediaItem, null, periodIndex, positionMs, contentPositionMs, adGroupIndex, adIndexInAdGroup);
            }
            case 18: {
                // The value under key 0 must be 2 here; an absent key reads as -1 and fails the
                // check.
                Assertions.checkArgument(bundle.getInt(g1_2.b(0), -1) == 2);
                int maxStars = bundle.getInt(g1_2.b(1), 5);
                float starRating = bundle.getFloat(g1_2.b(2), -1);
                // A starRating of -1 (unrated), which is also the default when absent, selects the
                // one-argument constructor.
                return starRating == -1 ? new g1_2(maxStars) : new g1_2(maxStars, starRating);
            }
            case 19: {
                Assertions.checkArgument(bundle.getInt(i1_2.b(0), -1) == 3);
                // When the flag at key 1 is false or absent, the no-argument constructor is used
                // and key 2 is ignored.
                return bundle.getBoolean(i1_2.b(1), false) ? new i1_2(bundle.getBoolean(i1_2.b(2), false)) : new i1_2();
            }
            case 20: {
                int windowIndex = bundle.getInt(j1_2.b_2.i(0), 0);
                long durationUs = bundle.getLong(j1_2.b_2.i(1), C.TIME_UNSET);
                long positionInWindowUs = bundle.getLong(j1_2.b_2.i(2), 0);
                boolean isPlaceholder = bundle.getBoolean(j1_2.b_2.i(3));
                Bundle adPlaybackStateBundle = bundle.getBundle(j1_2.b_2.i(4));
                // A missing ad playback state falls back to n3.a_2.A.
                n3.a_2 adPlaybackState = adPlaybackStateBundle != null ? (n3.a_2) n3.a_2.C.h(adPlaybackStateBundle) : n3.a_2.A;
                j1_2.b_2 period = new j1_2.b_2();
                period.j(null, null, windowIndex, durationUs, positionInWindowUs, adPlaybackState, isPlaceholder);
                return period;
            }
            default: {
                return new k1_2(j4.a_2.b(k1_2.a_2.y, bundle.getParcelableArrayList(Integer.toString(0, 36)), ImmutableList.of()));
            }
        }
    }

    @Override
    public final p2.h_2[] i(Uri uri, Map map) {
        switch (kind) {
            case 28:
            default: {
                // The uri and map are ignored, so every kind returns the same result as d().
                return d();
            }
        }
    }

    @Override
    public final void invoke(Object o) {
        // Kind 10 calls j, kind 11 calls T with a newly built error, and every other kind calls i.
        switch (kind) {
            case 10: {
                ((x0_2.b_2) o).j();
                break;
            }
            case 11: {
                x0_2.b_2 listener = (x0_2.b_2) o;
                listener.T(ExoPlaybackException.createForUnexpected(new ExoTimeoutException(ExoTimeoutException.TIMEOUT_OPERATION_RELEASE), PlaybackException.ERROR_CODE_TIMEOUT));
                break;
            }
            default: {
                ((x0_2.b_2) o).i();
                break;
            }
        }
    }
}
