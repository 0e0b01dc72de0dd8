package app.ui.startup;

import xyz.valnelix.zakowatt.presentation.activity.Splash;

public final class SplashInjector implements contextaware.ContextAvailableListener {
    public final HiltSplashActivity activity;

    public SplashInjector(HiltSplashActivity splashHiltActivity) {
        this.activity = splashHiltActivity;
    }

    @Override
    public final void onContextAvailable() {
        HiltSplashActivity splashHiltActivity = this.activity;
        // The injected flag makes the work run only once, even if the context becomes available
        // again.
        if (splashHiltActivity.injected) {
            return;
        }
        splashHiltActivity.injected = true;
        SplashEntryPoint entryPoint = (SplashEntryPoint) splashHiltActivity.generatedComponent();
        // The cast throws ClassCastException unless this activity really is Splash, so only Splash
        // may extend the base.
        Splash splash = (Splash) splashHiltActivity;
        entryPoint.injectSplash();
    }
}
