package app.random.navigation;

import android.view.View;

import checks.Intrinsics;

import flows.FlowExtensionsKt;

import app.extension.UiExtensionsKt;

import kotlin.coroutines.Continuation;

import xyz.valnelix.zakowatt.presentation.fragment.fragment.random.RandomSolve;
import xyz.valnelix.zakowatt.presentation.viewmodel.random.RandomSolveViewModel;

/**
 * kind 0 stops the clock, 1 starts the timer with 60000, and 2 starts the clock. Any other value
 * starts the timer with 20000.
 */
public final class RandomSolveTimerClickListener implements View.OnClickListener {
    public final int kind;
    public final RandomSolve fragment;

    public RandomSolveTimerClickListener(RandomSolve fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                RandomSolveTimerClickListener.onClick$lambda$0(this.fragment, view);
                return;
            case 1:
                RandomSolveTimerClickListener.onClick$lambda$1(this.fragment, view);
                return;
            case 2:
                RandomSolveTimerClickListener.onClick$lambda$2(this.fragment, view);
                return;
            default:
                RandomSolveTimerClickListener.onClick$lambda$3(this.fragment, view);
                return;
        }
    }

    private static final void onClick$lambda$0(RandomSolve randomSolve, View view) {
        RandomSolveViewModel viewModel;
        Intrinsics.checkNotNullParameter(randomSolve, "this$0");
        viewModel = randomSolve.getViewModel();
        // The clock actions run as coroutines in the view model's scope.
        FlowExtensionsKt.launch(UiExtensionsKt.getViewModelScope(viewModel), null, 0, (s, c) -> viewModel.stopClock((Continuation) c), 3);
    }

    private static final void onClick$lambda$1(RandomSolve randomSolve, View view) {
        RandomSolveViewModel viewModel;
        Intrinsics.checkNotNullParameter(randomSolve, "this$0");
        viewModel = randomSolve.getViewModel();
        // The timer starts directly on the click, with no coroutine. The value 60000 is three
        // times the 20000 of the default branch.
        viewModel.timer.start(60000);
    }

    private static final void onClick$lambda$2(RandomSolve randomSolve, View view) {
        RandomSolveViewModel viewModel;
        Intrinsics.checkNotNullParameter(randomSolve, "this$0");
        viewModel = randomSolve.getViewModel();
        FlowExtensionsKt.launch(UiExtensionsKt.getViewModelScope(viewModel), null, 0, (s, c) -> viewModel.startClock((Continuation) c), 3);
    }

    private static final void onClick$lambda$3(RandomSolve randomSolve, View view) {
        RandomSolveViewModel viewModel;
        Intrinsics.checkNotNullParameter(randomSolve, "this$0");
        viewModel = randomSolve.getViewModel();
        viewModel.timer.start(20000);
    }
}
