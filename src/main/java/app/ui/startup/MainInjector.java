/*
 * Injects the main activity the first time its context becomes available. Setting injected before
 * the call makes any later callback return without injecting again.
 */
package app.ui.startup;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import xyz.valnelix.zakowatt.presentation.activity.Main;

public final class MainInjector implements OnContextAvailableListener {
    public final HiltMainActivity activity;

    public MainInjector(HiltMainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (activity.injected) {
            return;
        }
        activity.injected = true;
        ((MainEntryPoint) activity.generatedComponent()).injectMain((Main) activity);
    }
}
