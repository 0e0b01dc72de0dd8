/*
 * Each class wraps one QuestionSolveViewModel call in a suspend block, so a button can launch it
 * in the model's scope. The scope argument and the completion are ignored.
 */
package question.coroutines

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import xyz.valnelix.zakowatt.presentation.viewmodel.question.QuestionSolveViewModel

// Coroutine blocks that the solve screen's buttons launch in the view model's scope.

class ShowHideAnswerAction(private val viewModel: QuestionSolveViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.showHideAnswer()
}

/** Launched while the timer runs: pauses it. */
class PauseTimerAction(private val viewModel: QuestionSolveViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Pause and play are separate classes, so the caller picks which one to launch from the
     * timer's state.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.pause()
}

/** Launched while the timer is paused: resumes it. */
class PlayTimerAction(private val viewModel: QuestionSolveViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.resume()
}

/**
 * previous and next do the moving inside the view model; these blocks add no bounds check of their
 * own.
 */
class PreviousQuestionAction(private val viewModel: QuestionSolveViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.previous()
}

class NextQuestionAction(private val viewModel: QuestionSolveViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.next()
}
