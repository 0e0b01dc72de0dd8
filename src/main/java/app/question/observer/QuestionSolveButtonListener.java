package app.question.observer;

import android.view.View;

import coroutineutil.FlowExtensionsKt;

import navutil.BundleExtensionsKt;

import question.coroutines.PauseTimerAction;
import question.coroutines.PlayTimerAction;
import question.coroutines.PreviousQuestionAction;
import question.coroutines.ShowHideAnswerAction;

import app.timer.Timer;

import uiutil.UiExtensionsKt;

import util.Intrinsics;

import xyz.valnelix.zakowatt.presentation.fragment.fragment.question.QuestionSolve;
import xyz.valnelix.zakowatt.presentation.viewmodel.question.QuestionSolveViewModel;

/**
 * Action codes: 0 navigates up, 1 launches ShowHideAnswerAction, and 2 chooses a timer action from
 * the current state. Any other value launches PreviousQuestionAction.
 */
public final class QuestionSolveButtonListener implements View.OnClickListener {

    public final QuestionSolve fragment;
    public final int action;

    public QuestionSolveButtonListener(QuestionSolve fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    public void onClick(View v) {
        switch (this.action) {
            case 0: {
                final QuestionSolve questionSolve = this.fragment;
                final int stable = QuestionSolve.STABLE;
                Intrinsics.checkNotNullParameter(questionSolve, "this$0");
                // Leaves the question screen by popping the navigation back stack.
                BundleExtensionsKt.findNavController(questionSolve).navigateUp();
                return;
            }
            case 1: {
                final QuestionSolve questionSolve2 = this.fragment;
                final int stable2 = QuestionSolve.STABLE;
                Intrinsics.checkNotNullParameter(questionSolve2, "this$0");
                final QuestionSolveViewModel viewModel =
                    questionSolve2.getViewModel();
                FlowExtensionsKt.launch(UiExtensionsKt.viewModelScope(viewModel), null, 0, new ShowHideAnswerAction(viewModel, null), 3);
                return;
            }
            case 2: {
                final QuestionSolve questionSolve3 = this.fragment;
                final int stable3 = QuestionSolve.STABLE;
                Intrinsics.checkNotNullParameter(questionSolve3, "this$0");
                final QuestionSolveViewModel viewModel2 =
                    questionSolve3.getViewModel();
                // The state is read once at click time, and that single value decides which action
                // runs.
                final Timer.TimerState state = (Timer.TimerState) viewModel2.timer.stateView
                    .getValue();
                // Running launches PauseTimerAction and Paused launches PlayTimerAction. Any other
                // state makes the click do nothing.
                if (Intrinsics.areEqual(state, Timer.TimerState.Running.INSTANCE)) {
                    FlowExtensionsKt.launch(UiExtensionsKt.viewModelScope(viewModel2), null, 0, new PauseTimerAction(viewModel2, null), 3);
                }
                else if (Intrinsics.areEqual(state, Timer.TimerState.Paused.INSTANCE)) {
                    FlowExtensionsKt.launch(UiExtensionsKt.viewModelScope(viewModel2), null, 0, new PlayTimerAction(viewModel2, null), 3);
                }
                return;
            }
            default: {
                final QuestionSolve questionSolve4 = this.fragment;
                final int stable4 = QuestionSolve.STABLE;
                Intrinsics.checkNotNullParameter(questionSolve4, "this$0");
                final QuestionSolveViewModel viewModel3 =
                    questionSolve4.getViewModel();
                // Covers every action value outside 0 to 2, not only 3.
                FlowExtensionsKt.launch(UiExtensionsKt.viewModelScope(viewModel3), null, 0, new PreviousQuestionAction(viewModel3, null), 3);
                return;
            }
        }
    }

}
