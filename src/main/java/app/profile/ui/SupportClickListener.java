/*
 * Click handler for the support screen, holding the owning fragment and a kind chosen at
 * construction. The back action uses the nav controller, and the link action starts a view intent
 * wrapped in a chooser.
 */
package app.profile.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import xyz.valnelix.zakowatt.R;
import xyz.valnelix.zakowatt.presentation.fragment.fragment.profile.Support;

public final class SupportClickListener implements View.OnClickListener {

    public final int kind;
    public final Support owner;

    @Override
    public final void onClick(final View view) {
        // Kind 0 goes back; any other value opens the support link.
        switch (kind) {
            case 0:
                NavHostFragment.findNavController(owner).navigateUp();
                return;
            default: {
                // The chooser, titled with the choose string, lets the user pick which installed
                // app opens the support link each time.
                final Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://t.me/example_support"));
                owner.startActivity(Intent.createChooser(intent, owner.getString(R.string.choose)));
            }
        }
    }

    public SupportClickListener(final Support owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
