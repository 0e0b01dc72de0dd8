/*
 * Component contract that injects dependencies into a Main activity; MainInjector calls it.
 */
package app.ui.startup;

import xyz.valnelix.zakowatt.presentation.activity.Main;

public interface MainEntryPoint {
    void injectMain(Main activity);
}
