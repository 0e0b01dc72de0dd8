package app.ui.startup;

import xyz.valnelix.zakowatt.presentation.activity.Welcome;

public final class WelcomeInjector implements contextaware.ContextAvailableListener {
    public final HiltWelcomeActivity activity;

    public WelcomeInjector(HiltWelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    @Override
    public final void onContextAvailable() {
        HiltWelcomeActivity welcomeActivity = this.activity;
        // The injected flag makes the work run only once, even if the context becomes available
        // again.
        if (welcomeActivity.injected) {
            return;
        }
        // Set before injecting, so a re-entrant notification returns early.
        welcomeActivity.injected = true;
        ((WelcomeEntryPoint) welcomeActivity.generatedComponent()).injectWelcome((Welcome) welcomeActivity);
    }
}
