/*
 * Watches the question-solve view model's event flow and hands each event to a new
 * QuestionSolveNavigator. Only QuestionSolveEvent.Idle leads anywhere, to the question result
 * screen, and every other event is ignored.
 */
package app.question.observer

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.collectLatest
import app.extension.navigateSafely
import xyz.valnelix.zakowatt.R
import xyz.valnelix.zakowatt.presentation.fragment.fragment.question.QuestionSolve
import xyz.valnelix.zakowatt.presentation.viewmodel.question.QuestionSolveViewModel.QuestionSolveEvent

class QuestionSolveNavigationObserver(private val questionSolve: QuestionSolve) {

    suspend fun observe() {
        questionSolve.viewModel.eventFlow.collectLatest { event ->
            QuestionSolveNavigator(questionSolve).navigate(event)
        }
    }

    class QuestionSolveNavigator(private val questionSolve: QuestionSolve) {

        fun navigate(event: QuestionSolveEvent) {
            when (event) {
                QuestionSolveEvent.Idle -> {
                    // Action-only directions pass no arguments to the result screen.
                    questionSolve.findNavController().navigateSafely(
                        ActionOnlyNavDirections(R.id.action_questionSolve_to_questionResult)
                    )
                }
                else -> Unit
            }
        }
    }
}
