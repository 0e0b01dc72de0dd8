/*
 * Shows the bottom navigation bar and its stroke only on the menu, packageList and randomPick
 * destinations. Both are hidden on any other destination the NavController reaches.
 */
package app.ui.startup;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import app.ui.util.UiExtensionsKt;

import xyz.valnelix.zakowatt.R;
import xyz.valnelix.zakowatt.databinding.MainBinding;

public final class BottomNavListener implements NavController.OnDestinationChangedListener {
    public final MainBinding binding;

    public BottomNavListener(MainBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        int destinationId = destination.getId();
        // Any other destination hides both views through the hide helper, and the early return
        // keeps them from being shown again below.
        if (destinationId != R.id.menu && destinationId != R.id.packageList && destinationId != R.id.randomPick) {
            UiExtensionsKt.hide(binding.bottomNavigation);
            UiExtensionsKt.hide(binding.stroke);
            return;
        }
        // The bar and the stroke always change together.
        binding.bottomNavigation.setVisibility(View.VISIBLE);
        binding.stroke.setVisibility(View.VISIBLE);
    }
}
