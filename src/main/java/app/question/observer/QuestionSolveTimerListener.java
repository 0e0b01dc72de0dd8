/*
 * Click listener for the question screen that starts its timer or moves to the next question. The
 * int action is fixed at construction and picks the behaviour. Timer starts run directly inside
 * the click, while the next-question step runs as a coroutine in the view model's scope.
 */
package app.question.observer;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import question.coroutines.NextQuestionAction;

import xyz.valnelix.zakowatt.presentation.fragment.fragment.question.QuestionSolve;
import xyz.valnelix.zakowatt.presentation.viewmodel.question.QuestionSolveViewModel;

/**
 * One listener class serves three buttons, chosen by action. Action 0 starts the countdown from
 * 20_000 ms and action 1 from 60_000 ms. Any other value launches NextQuestionAction.
 */
public final class QuestionSolveTimerListener implements View.OnClickListener {

    public final QuestionSolve fragment;
    /**
     * Only 0 and 1 are matched explicitly; every other value takes the default branch.
     */
    public final int action;

    public QuestionSolveTimerListener(QuestionSolve fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    public void onClick(View v) {
        switch (this.action) {
            case 0: {
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // Calls start on the shared timer synchronously, with no coroutine launched,
                // unlike the default branch.
                this.fragment.getViewModel().timer.start(20_000);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // Same as the case above, with a longer duration: 60_000 rather than 20_000.
                this.fragment.getViewModel().timer.start(60_000);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                final QuestionSolveViewModel viewModel = this.fragment.getViewModel();
                // Launched in viewModelScope, so the step keeps running after the click returns
                // and ends only when the view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NextQuestionAction(viewModel, null));
                return;
            }
        }
    }
}
