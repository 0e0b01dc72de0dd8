/*
 * Hook through which the Boarding activity receives its dependencies once, during its set-up.
 */
package app.ui.startup;

import xyz.valnelix.zakowatt.presentation.activity.Boarding;

public interface BoardingEntryPoint {
    /**
     * Called once by BoardingInjector with the activity being set up.
     */
    void injectBoarding(Boarding activity);
}
