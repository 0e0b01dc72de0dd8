/*
 * Component contract that injects dependencies into a Splash activity; SplashInjector calls it.
 */
package app.ui.startup;

import xyz.valnelix.zakowatt.presentation.activity.Splash;

public interface SplashEntryPoint {
    void injectSplash(Splash activity);
}
