/*
 * Click handler for the menu's navigation rows. Kind 0 navigates to question search and every
 * other value goes to the profile screen, both through navigateSafely on the menu's nav
 * controller.
 */
package app.profile.ui;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.UiExtensionsKt;

import xyz.valnelix.zakowatt.R;
import xyz.valnelix.zakowatt.presentation.fragment.fragment.profile.Menu;

public final class MenuNavigationListener implements View.OnClickListener {

    /**
     * Any value other than 0 counts as the profile action, so no kind is rejected.
     */
    public final int kind;
    public final Menu menu;

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0:
                UiExtensionsKt.navigateSafely(NavHostFragment.findNavController(menu), new ActionOnlyNavDirections(R.id.action_menu_to_questionSearch));
                return;
            default:
                UiExtensionsKt.navigateSafely(NavHostFragment.findNavController(menu), new ActionOnlyNavDirections(R.id.action_menu_to_profile));
        }
    }

    public MenuNavigationListener(final Menu menu, final int kind) {
        this.kind = kind;
        this.menu = menu;
    }
}
