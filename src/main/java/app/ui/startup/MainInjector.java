package app.ui.startup;

import xyz.valnelix.zakowatt.presentation.activity.Main;

public final class MainInjector implements contextaware.ContextAvailableListener {
    public final HiltMainActivity activity;

    public MainInjector(HiltMainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onContextAvailable() {
        HiltMainActivity mainActivity = this.activity;
        // The injected flag makes the work run only once, even if the context becomes available
        // again.
        if (mainActivity.injected) {
            return;
        }
        mainActivity.injected = true;
        MainEntryPoint entryPoint = (MainEntryPoint) mainActivity.generatedComponent();
        // The cast throws ClassCastException unless this activity really is Main.
        Main main = (Main) mainActivity;
        entryPoint.injectMain();
    }
}
