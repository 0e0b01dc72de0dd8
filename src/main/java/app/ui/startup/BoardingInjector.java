/*
 * Injects dependencies into the boarding activity once. The injected flag makes later callbacks
 * return early, and the activity's component is cast to BoardingEntryPoint and used to inject the
 * activity as a Boarding.
 */
package app.ui.startup;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import xyz.valnelix.zakowatt.presentation.activity.Boarding;

public final class BoardingInjector implements OnContextAvailableListener {
    public final HiltBoardingActivity activity;

    public BoardingInjector(HiltBoardingActivity boardingActivity) {
        this.activity = boardingActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (activity.injected) {
            return;
        }
        activity.injected = true;
        ((BoardingEntryPoint) activity.generatedComponent()).injectBoarding((Boarding) activity);
    }
}
