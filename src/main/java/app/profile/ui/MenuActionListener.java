/*
 * Click handler for the menu screen's action rows, picking the action from an int kind fixed at
 * construction. Kind 0 opens the about screen, 1 opens the app's store listing, 2 opens support,
 * and any other value shares a store link.
 */
package app.profile.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.UiExtensionsKt;

import xyz.valnelix.zakowatt.R;
import xyz.valnelix.zakowatt.presentation.fragment.fragment.profile.Menu;

public final class MenuActionListener implements View.OnClickListener {

    public final int kind;
    public final Menu owner;

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0:
                UiExtensionsKt.navigateSafely(NavHostFragment.findNavController(owner), new ActionOnlyNavDirections(R.id.action_menu_to_about));
                return;
            case 1: {
                // The listing is keyed by the host activity's package name; requireActivity throws
                // IllegalStateException if the fragment is detached.
                final String packageName = owner.requireActivity().getPackageName();
                // Opens the store app, falling back to the store web page.
                try {
                    owner.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException e) {
                    owner.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                }
                return;
            }
            case 2:
                UiExtensionsKt.navigateSafely(NavHostFragment.findNavController(owner), new ActionOnlyNavDirections(R.id.action_menu_to_support));
                return;
            default: {
                final Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The share text is the share_app string formatted with the store URL for this
                // package, and the chooser is titled with the choose string.
                intent.putExtra(Intent.EXTRA_TEXT,
                        owner.getString(R.string.share_app,
                                "https://play.google.com/store/apps/details?id=" + owner.requireActivity().getPackageName()));
                owner.startActivity(Intent.createChooser(intent, owner.getString(R.string.choose)));
            }
        }
    }

    public MenuActionListener(final Menu owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
