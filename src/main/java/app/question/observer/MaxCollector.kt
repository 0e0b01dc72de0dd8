/*
 * Collects the view model's max flow and sets the fragment's progress bar maximum to each value. A
 * newer value cancels any update still running.
 */
package app.question.observer

import kotlinx.coroutines.flow.collectLatest
import xyz.valnelix.zakowatt.presentation.fragment.fragment.question.QuestionSolve

class MaxCollector(private val fragment: QuestionSolve) {

    suspend fun observe() {
        fragment.viewModel.max.collectLatest(
            MaxUpdater(fragment)::emit
        )
    }

    class MaxUpdater(private val fragment: QuestionSolve) {

        suspend fun emit(value: Int) {
            fragment.binding!!.progressBar.max = value
        }
    }
}
