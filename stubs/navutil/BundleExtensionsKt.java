// Stands in for androidx.navigation.fragment.FragmentKt.findNavController under the invented name navutil.BundleExtensionsKt.
package navutil;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

public final class BundleExtensionsKt {
    public static NavController findNavController(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }
}
