// Stands in for the navigation helpers under the obfuscated name f7.z0_2: s = NavHostFragment.findNavController;
// l = androidx.core.os.BundleKt.bundleOf, each ya.e_2 handed on as a kotlin.Pair.
package f7;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

public final class z0_2 {
    public static NavController s(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }

    public static Bundle l(ya.e_2... pairs) {
        kotlin.Pair[] kotlinPairs = new kotlin.Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            kotlinPairs[i] = new kotlin.Pair<>(pairs[i].u, pairs[i].v);
        }
        return BundleKt.bundleOf(kotlinPairs);
    }
}
