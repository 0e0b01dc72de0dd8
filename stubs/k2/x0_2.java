// Stands in for ExoPlayer's Player (obfuscated name): its Commands, Listener and PositionInfo.
package k2;

import com.google.android.exoplayer2.PlaybackException;

public interface x0_2 {
    // Player.Commands: the commands a player offers, as a flag set.
    final class a_2 implements g_2 {
        public static final x0_2.a_2 v = new x0_2.a_2(new j4.h_2(new android.util.SparseBooleanArray()));
        public final j4.h_2 flags;

        public a_2(j4.h_2 flags) {
            this.flags = flags;
        }
    }

    // Player.Listener, as the merged ListenerSet events call it.
    interface b_2 {
        void j();

        void T(PlaybackException error);

        void i();
    }

    // Player.PositionInfo: where playback is, by item, period, position and ad.
    final class c_2 implements g_2 {
        public final Object windowUid;
        public final int mediaItemIndex;
        public final k0_2 mediaItem;
        public final Object periodUid;
        public final int periodIndex;
        public final long positionMs;
        public final long contentPositionMs;
        public final int adGroupIndex;
        public final int adIndexInAdGroup;

        public c_2(Object windowUid, int mediaItemIndex, k0_2 mediaItem, Object periodUid, int periodIndex, long positionMs, long contentPositionMs, int adGroupIndex, int adIndexInAdGroup) {
            this.windowUid = windowUid;
            this.mediaItemIndex = mediaItemIndex;
            this.mediaItem = mediaItem;
            this.periodUid = periodUid;
            this.periodIndex = periodIndex;
            this.positionMs = positionMs;
            this.contentPositionMs = contentPositionMs;
            this.adGroupIndex = adGroupIndex;
            this.adIndexInAdGroup = adIndexInAdGroup;
        }

        public static String b(int field) {
            return Integer.toString(field, 36);
        }
    }
}
