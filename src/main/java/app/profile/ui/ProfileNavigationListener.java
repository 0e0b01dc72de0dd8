/*
 * Click handler for the profile screen that either opens the payment assistant or moves up the
 * navigation stack, depending on the kind given at construction.
 */
package app.profile.ui;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.UiExtensionsKt;

import xyz.valnelix.zakowatt.R;
import xyz.valnelix.zakowatt.presentation.fragment.fragment.profile.Profile;

public final class ProfileNavigationListener implements View.OnClickListener {

    public final Profile owner;
    public final int kind;

    @Override
    public final void onClick(final View view) {
        // Kind 0 opens the payment assistant; every other value goes back.
        switch (kind) {
            case 0:
                UiExtensionsKt.navigateSafely(NavHostFragment.findNavController(owner), new ActionOnlyNavDirections(R.id.action_profile_to_paymentAssistant));
                return;
            default:
                // Its boolean result is ignored, and unlike the forward action this call does not
                // go through navigateSafely.
                NavHostFragment.findNavController(owner).navigateUp();
        }
    }

    public ProfileNavigationListener(final Profile owner, final int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
