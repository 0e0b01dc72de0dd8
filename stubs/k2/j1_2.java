// Stands in for ExoPlayer's Timeline (obfuscated name) and its Period.
package k2;

public abstract class j1_2 {
    public static final class b_2 implements g_2 {
        public Object id;
        public Object uid;
        public int windowIndex;
        public long durationUs;
        public long positionInWindowUs;
        public n3.a_2 adPlaybackState;
        public boolean isPlaceholder;

        public static String i(int field) {
            return Integer.toString(field, 36);
        }

        // Timeline.Period.set.
        public b_2 j(Object id, Object uid, int windowIndex, long durationUs, long positionInWindowUs, n3.a_2 adPlaybackState, boolean isPlaceholder) {
            this.id = id;
            this.uid = uid;
            this.windowIndex = windowIndex;
            this.durationUs = durationUs;
            this.positionInWindowUs = positionInWindowUs;
            this.adPlaybackState = adPlaybackState;
            this.isPlaceholder = isPlaceholder;
            return this;
        }
    }
}
