// Stands in for ExoPlayer's Tracks (obfuscated name): its track groups; a_2 is a Group, rebuilt from a
// Bundle with the selected flags under key "3".
package k2;

import java.util.Collections;
import java.util.List;

public final class k1_2 implements g_2 {
    public static final k1_2 v = new k1_2(Collections.emptyList());
    public final List<a_2> groups;

    public k1_2(List groups) {
        this.groups = groups;
    }

    public static final class a_2 implements g_2 {
        public static final g_2.a_2 y = bundle -> new k1_2.a_2(bundle.getBooleanArray(Integer.toString(3, 36)));
        public final boolean[] trackSelected;

        public a_2(boolean[] trackSelected) {
            this.trackSelected = trackSelected;
        }
    }
}
