package app.ui.startup;

import xyz.valnelix.zakowatt.presentation.activity.Boarding;

public final class BoardingInjector implements contextaware.ContextAvailableListener {
    public final HiltBoardingActivity activity;

    public BoardingInjector(HiltBoardingActivity boardingActivity) {
        this.activity = boardingActivity;
    }

    @Override
    public final void onContextAvailable() {
        HiltBoardingActivity boardingActivity = this.activity;
        // The injected flag makes the work run only once, even if the context becomes available
        // again.
        if (boardingActivity.injected) {
            return;
        }
        // Set before the call, so a re-entrant notification returns early.
        boardingActivity.injected = true;
        ((BoardingAction) boardingActivity.generatedComponent()).finishBoarding((Boarding) boardingActivity);
    }
}
