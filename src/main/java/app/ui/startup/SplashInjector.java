/*
 * Injects the splash activity the first time its context becomes available. injected is set before
 * the call, so any later callback returns early instead of injecting twice.
 */
package app.ui.startup;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import xyz.valnelix.zakowatt.presentation.activity.Splash;

public final class SplashInjector implements OnContextAvailableListener {
    public final HiltSplashActivity activity;

    public SplashInjector(HiltSplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (activity.injected) {
            return;
        }
        activity.injected = true;
        ((SplashEntryPoint) activity.generatedComponent()).injectSplash((Splash) activity);
    }
}
