package app.random.navigation;

import android.view.View;

import checks.Intrinsics;

import fragments.BundleExtensionsKt;

import flows.FlowExtensionsKt;

import app.extension.UiExtensionsKt;

import kotlin.coroutines.Continuation;

import xyz.valnelix.zakowatt.presentation.fragment.fragment.random.RandomSolve;
import xyz.valnelix.zakowatt.presentation.viewmodel.random.RandomSolveViewModel;

import app.timer.Timer;

/**
 * One listener class serves three buttons, with kind choosing the action. Any kind other than 0 or
 * 1 runs the last branch.
 */
public final class RandomSolveActionClickListener implements View.OnClickListener {
    public final int kind;
    public final RandomSolve fragment;

    public RandomSolveActionClickListener(RandomSolve fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                RandomSolveActionClickListener.onClick$lambda$0(this.fragment, view);
                return;
            case 1:
                RandomSolveActionClickListener.onClick$lambda$1(this.fragment, view);
                return;
            default:
                RandomSolveActionClickListener.onClick$lambda$2(this.fragment, view);
                return;
        }
    }

    private static final void onClick$lambda$0(RandomSolve randomSolve, View view) {
        RandomSolveViewModel viewModel;
        Intrinsics.checkNotNullParameter(randomSolve, "this$0");
        viewModel = randomSolve.getViewModel();
        // calculate runs as a coroutine in the view model's scope, not the fragment's.
        FlowExtensionsKt.launch(UiExtensionsKt.getViewModelScope(viewModel), null, 0, (s, c) -> viewModel.calculate((Continuation) c), 3);
    }

    // Pauses a running timer, resumes a paused one.
    private static final void onClick$lambda$1(RandomSolve randomSolve, View view) {
        RandomSolveViewModel viewModel;
        Intrinsics.checkNotNullParameter(randomSolve, "this$0");
        viewModel = randomSolve.getViewModel();
        // State is read once at click time. Any state other than Running or Paused leaves the
        // timer untouched.
        Timer.TimerState value = (Timer.TimerState) viewModel.timer.stateView.getValue();
        if (Intrinsics.areEqual(value, Timer.TimerState.Running.INSTANCE)) {
            // Pause and resume both go through the view model's scope, like calculate.
            FlowExtensionsKt.launch(UiExtensionsKt.getViewModelScope(viewModel), null, 0, (s, c) -> viewModel.pause((Continuation) c), 3);
        } else if (Intrinsics.areEqual(value, Timer.TimerState.Paused.INSTANCE)) {
            FlowExtensionsKt.launch(UiExtensionsKt.getViewModelScope(viewModel), null, 0, (s, c) -> viewModel.resume((Continuation) c), 3);
        }
    }

    private static final void onClick$lambda$2(RandomSolve randomSolve, View view) {
        Intrinsics.checkNotNullParameter(randomSolve, "this$0");
        BundleExtensionsKt.findNavController(randomSolve).navigateUp();
    }
}
