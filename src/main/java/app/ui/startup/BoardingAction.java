package app.ui.startup;

import xyz.valnelix.zakowatt.presentation.activity.Boarding;

public interface BoardingAction {
    /**
     * Called once by BoardingInjector with the activity being set up.
     */
    void finishBoarding(Boarding activity);
}
