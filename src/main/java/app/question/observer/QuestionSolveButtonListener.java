/*
 * Shared click listener for the question screen, where the int action picks the behaviour. Action
 * 0 navigates up and 1 launches ShowHideAnswerAction. Action 2 pauses or resumes the timer, and
 * any other value launches PreviousQuestionAction. Except for navigation, each action starts a
 * coroutine in the view model's scope. It keeps running after the click returns and is cancelled
 * when the view model is cleared.
 */
package app.question.observer;

import android.view.View;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.FragmentKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import question.coroutines.PauseTimerAction;
import question.coroutines.PlayTimerAction;
import question.coroutines.PreviousQuestionAction;
import question.coroutines.ShowHideAnswerAction;

import app.timer.Timer;

import xyz.valnelix.zakowatt.presentation.fragment.fragment.question.QuestionSolve;
import xyz.valnelix.zakowatt.presentation.viewmodel.question.QuestionSolveViewModel;

public final class QuestionSolveButtonListener implements View.OnClickListener {

    public final QuestionSolve fragment;
    /**
     * Fixed per instance. Values 0, 1 and 2 have their own cases, and every other value, negative
     * ones included, falls to default.
     */
    public final int action;

    public QuestionSolveButtonListener(QuestionSolve fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    public void onClick(View v) {
        switch (this.action) {
            case 0: {
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // Pops the back stack through the fragment's NavController; the view model is not
                // touched.
                FragmentKt.findNavController(this.fragment).navigateUp();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                final QuestionSolveViewModel viewModel = this.fragment.getViewModel();
                // EmptyCoroutineContext adds nothing to the scope's context, and
                // CoroutineStart.DEFAULT schedules the action at once.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowHideAnswerAction(viewModel, null));
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                final QuestionSolveViewModel viewModel = this.fragment.getViewModel();
                // The state is read once at click time, and that value alone chooses the action
                // below.
                final Timer.TimerState state = viewModel.timer.stateView.getValue();
                // Running launches PauseTimerAction and Paused launches PlayTimerAction. Any other
                // state makes the click do nothing.
                if (Intrinsics.areEqual(state, Timer.TimerState.Running.INSTANCE)) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PauseTimerAction(viewModel, null));
                }
                else if (Intrinsics.areEqual(state, Timer.TimerState.Paused.INSTANCE)) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlayTimerAction(viewModel, null));
                }
                return;
            }
            // For example, action 3 or -1 both land here and launch PreviousQuestionAction.
            default: {
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                final QuestionSolveViewModel viewModel = this.fragment.getViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PreviousQuestionAction(viewModel, null));
                return;
            }
        }
    }

}
