// Stands in for ExoPlayer's util.BundleableUtil.
package player;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class BundledUtil {
    // null stays null.
    public static Object fromNullableBundle(Bundled.Creator creator, Bundle bundle) {
        return bundle == null ? null : creator.fromBundle(bundle);
    }

    // A missing list gives defaultValue.
    public static List fromBundleNullableList(Bundled.Creator creator, List<Bundle> bundles, List defaultValue) {
        if (bundles == null) {
            return defaultValue;
        }
        // Builds a mutable ArrayList, whereas ExoPlayer's fromBundleList builds an ImmutableList.
        List<Bundled> result = new ArrayList<>();
        for (Bundle bundle : bundles) {
            result.add(creator.fromBundle(bundle));
        }
        return result;
    }
}
