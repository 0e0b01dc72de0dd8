/*
 * Click listener for the question and timer controls of the random solve screen, which dispatches
 * on a fixed kind. Moving between questions launches the view model's suspend next or previous in
 * its scope. Both timer buttons call start on the view model's timer directly and differ only in
 * the value passed. The view model is fetched from the fragment each time a click arrives.
 */
package app.random.navigation;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import xyz.valnelix.zakowatt.presentation.fragment.fragment.random.RandomSolve;
import xyz.valnelix.zakowatt.presentation.viewmodel.random.RandomSolveViewModel;

/**
 * kind 0 shows the next question, 1 starts the timer with 60000 and 2 shows the previous one.
 * Any other value starts the timer with 20000.
 */
public final class RandomSolveTimerClickListener implements View.OnClickListener {
    public final int kind;
    public final RandomSolve fragment;

    /**
     * The fragment is stored rather than the view model, so each click looks the view model up
     * through getViewModel.
     */
    public RandomSolveTimerClickListener(RandomSolve fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                RandomSolveTimerClickListener.nextQuestion(this.fragment, view);
                return;
            case 1:
                RandomSolveTimerClickListener.startLongTimer(this.fragment, view);
                return;
            case 2:
                RandomSolveTimerClickListener.previousQuestion(this.fragment, view);
                return;
            default:
                RandomSolveTimerClickListener.startShortTimer(this.fragment, view);
                return;
        }
    }

    private static final void nextQuestion(RandomSolve randomSolve, View view) {
        // Every handler first rejects a null fragment; none of them uses the clicked view.
        Intrinsics.checkNotNullParameter(randomSolve, "this$0");
        RandomSolveViewModel viewModel = randomSolve.getViewModel();
        // The question moves run as coroutines in the view model's scope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> viewModel.next(continuation));
    }

    private static final void startLongTimer(RandomSolve randomSolve, View view) {
        Intrinsics.checkNotNullParameter(randomSolve, "this$0");
        RandomSolveViewModel viewModel = randomSolve.getViewModel();
        // Called directly on the click's thread without a coroutine, unlike next and previous, so
        // start is an ordinary call.
        viewModel.timer.start(60000);
    }

    private static final void previousQuestion(RandomSolve randomSolve, View view) {
        Intrinsics.checkNotNullParameter(randomSolve, "this$0");
        RandomSolveViewModel viewModel = randomSolve.getViewModel();
        // Launched in the view model's scope like next, so it is tied to the view model's lifetime
        // rather than the fragment's.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> viewModel.previous(continuation));
    }

    private static final void startShortTimer(RandomSolve randomSolve, View view) {
        Intrinsics.checkNotNullParameter(randomSolve, "this$0");
        RandomSolveViewModel viewModel = randomSolve.getViewModel();
        viewModel.timer.start(20000);
    }
}
