/*
 * Injects the welcome activity the first time its context becomes available. Because injected is
 * set before the call, a later callback returns without injecting a second time.
 */
package app.ui.startup;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import xyz.valnelix.zakowatt.presentation.activity.Welcome;

public final class WelcomeInjector implements OnContextAvailableListener {
    public final HiltWelcomeActivity activity;

    public WelcomeInjector(HiltWelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (activity.injected) {
            return;
        }
        activity.injected = true;
        ((WelcomeEntryPoint) activity.generatedComponent()).injectWelcome((Welcome) activity);
    }
}
