// Stands in for ExoPlayer's MediaItem (obfuscated name), with its ClippingConfiguration, the Builder of
// that and ClippingProperties.
package k2;

public final class k0_2 implements g_2 {
    public static final g_2.a_2 A = bundle -> new k0_2(bundle.getString(Integer.toString(0, 36), ""));
    public final String mediaId;

    public k0_2(String mediaId) {
        this.mediaId = mediaId;
    }

    public static class c_2 {
        public static String b(int field) {
            return Integer.toString(field, 36);
        }

        public static final class a_2 {
            public long a;
            public long b = Long.MIN_VALUE;
            public boolean c;
            public boolean d;
            public boolean e;
        }
    }

    public static final class d extends c_2 implements g_2 {
        public final long startPositionMs;
        public final long endPositionMs;
        public final boolean relativeToLiveWindow;
        public final boolean relativeToDefaultPosition;
        public final boolean startsAtKeyFrame;

        public d(c_2.a_2 builder) {
            startPositionMs = builder.a;
            endPositionMs = builder.b;
            relativeToLiveWindow = builder.c;
            relativeToDefaultPosition = builder.d;
            startsAtKeyFrame = builder.e;
        }
    }
}
