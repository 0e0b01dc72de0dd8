package app.ui.startup;

public interface SplashEntryPoint {
    /**
     * Called once from SplashInjector after the injected flag is set.
     */
    void injectSplash();
}
