package app.question.observer;

import android.view.View;

import coroutineutil.FlowExtensionsKt;

import question.coroutines.NextQuestionAction;

import uiutil.UiExtensionsKt;

import util.Intrinsics;

import xyz.valnelix.zakowatt.presentation.fragment.fragment.question.QuestionSolve;
import xyz.valnelix.zakowatt.presentation.viewmodel.question.QuestionSolveViewModel;

/**
 * One listener class serves three buttons, chosen by action. Action 0 starts the countdown from
 * 20_000 ms and action 1 from 60_000 ms. Any other value launches NextQuestionAction.
 */
public final class QuestionSolveTimerListener implements View.OnClickListener{

    public final QuestionSolve fragment;
    public final int action;

    public QuestionSolveTimerListener(QuestionSolve fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    public void onClick(View v) {
        switch (this.action) {
            case 0: {
                final QuestionSolve questionSolve = this.fragment;
                final int stable = QuestionSolve.STABLE;
                Intrinsics.checkNotNullParameter(questionSolve, "this$0");
                // Case 1 uses three times this value, 60_000, in the same unit.
                questionSolve.getViewModel().timer.start(20_000);
                return;
            }
            case 1: {
               final QuestionSolve questionSolve2 = this.fragment;
               final int stable2 = QuestionSolve.STABLE;
               Intrinsics.checkNotNullParameter(questionSolve2, "this$0");
                questionSolve2.getViewModel().timer.start(60_000);
                return;
            }
            default: {
                final QuestionSolve questionSolve3 = this.fragment;
                final int stable = QuestionSolve.STABLE;
                Intrinsics.checkNotNullParameter(questionSolve3, "this$0");
                final QuestionSolveViewModel viewModel = questionSolve3.getViewModel();
                // Launched in the scope obtained from the view model, not from the fragment.
                FlowExtensionsKt.launch(UiExtensionsKt.viewModelScope(viewModel), null, 0, new NextQuestionAction(viewModel, null), 3);
                return;
            }
        }
    }
}
