/*
 * A single click listener class serves three controls on the random solve screen, chosen by the
 * kind passed in: 0 shows or hides the answer, 1 pauses or resumes the timer, and any other value
 * navigates up. Each action gets the view model from the fragment. The answer and timer actions
 * launch suspend calls in the view model's scope, while going back calls the navigation controller
 * directly.
 */
package app.random.navigation;

import android.view.View;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import xyz.valnelix.zakowatt.presentation.fragment.fragment.random.RandomSolve;
import xyz.valnelix.zakowatt.presentation.viewmodel.random.RandomSolveViewModel;

import app.timer.Timer;

public final class RandomSolveActionClickListener implements View.OnClickListener {
    public final int kind;
    public final RandomSolve fragment;

    /**
     * kind is fixed for each instance, so each control gets its own listener.
     */
    public RandomSolveActionClickListener(RandomSolve fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                RandomSolveActionClickListener.toggleAnswer(this.fragment, view);
                return;
            case 1:
                RandomSolveActionClickListener.pauseOrResume(this.fragment, view);
                return;
            default:
                RandomSolveActionClickListener.goBack(this.fragment, view);
                return;
        }
    }

    private static final void toggleAnswer(RandomSolve randomSolve, View view) {
        // Only the fragment is checked; none of the actions uses the clicked view.
        Intrinsics.checkNotNullParameter(randomSolve, "this$0");
        RandomSolveViewModel viewModel = randomSolve.getViewModel();
        // showHideAnswer runs as a coroutine in the view model's scope, not the fragment's.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> viewModel.showHideAnswer(continuation));
    }

    // Pauses a running timer, resumes a paused one.
    private static final void pauseOrResume(RandomSolve randomSolve, View view) {
        Intrinsics.checkNotNullParameter(randomSolve, "this$0");
        RandomSolveViewModel viewModel = randomSolve.getViewModel();
        // The timer state is read once, at click time, and the branch taken follows that snapshot
        // even if the state changes before the launched coroutine runs.
        Timer.TimerState state = viewModel.timer.stateView.getValue();
        if (Intrinsics.areEqual(state, Timer.TimerState.Running.INSTANCE)) {
            // Pause and resume both go through the view model's scope, like showHideAnswer.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> viewModel.pause(continuation));
        } else if (Intrinsics.areEqual(state, Timer.TimerState.Paused.INSTANCE)) {
            // Reached only for Paused; in every other state the click does nothing.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> viewModel.resume(continuation));
        }
    }

    private static final void goBack(RandomSolve randomSolve, View view) {
        Intrinsics.checkNotNullParameter(randomSolve, "this$0");
        // Pops back one level through the fragment's navigation controller, without touching the
        // view model.
        NavHostFragment.findNavController(randomSolve).navigateUp();
    }
}
