package app.ui.startup;

public interface MainEntryPoint {
    /**
     * Called once from MainInjector after the injected flag is set.
     */
    void injectMain();
}
