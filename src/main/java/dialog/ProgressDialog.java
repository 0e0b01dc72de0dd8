/*
 * A dialog whose whole view is a ProgressBar built in code, so it needs no layout resource.
 */
package dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;

/**
 * Dialog holding only a spinning progress bar, shown while a package is being checked or
 * downloaded.
 */
public final class ProgressDialog extends DialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater's context gives the bar the dialog's theme.
        return new ProgressBar(inflater.getContext());
    }
}
