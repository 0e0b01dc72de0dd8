// Stands in for ExoPlayer's MediaMetadata (obfuscated name): what its Builder holds, kept as built.
package k2;

import android.net.Uri;
import android.os.Bundle;

public final class l0_2 implements g_2 {
    public final a_2 values;

    public l0_2(a_2 builder) {
        values = builder;
    }

    public static String c(int field) {
        return Integer.toString(field, 36);
    }

    public static final class a_2 {
        public CharSequence a, b, c, d, e, f, g, x, y, z, C, D, E;
        public Uri h, m;
        public a1_2 i, j;
        public byte[] k;
        public Integer l, n, o, p, r, s, t, u, v, w, A, B;
        public Boolean q;
        public Bundle F;
    }
}
