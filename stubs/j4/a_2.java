// Stands in for ExoPlayer's util.BundleableUtil (obfuscated name).
package j4;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    // fromNullableBundle: null stays null.
    public static Object c(k2.g_2.a_2 creator, Bundle bundle) {
        return bundle == null ? null : creator.h(bundle);
    }

    // fromBundleNullableList: a missing list gives defaultValue.
    public static List b(k2.g_2.a_2 creator, List<Bundle> bundles, List defaultValue) {
        if (bundles == null) {
            return defaultValue;
        }
        List<k2.g_2> result = new ArrayList<>();
        for (Bundle bundle : bundles) {
            result.add(creator.h(bundle));
        }
        return result;
    }
}
