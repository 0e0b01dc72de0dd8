/*
 * Collects the view model's progress flow and shows each value twice, as text in the label and as
 * the bar's position.
 */
package app.question.observer

import kotlinx.coroutines.flow.collectLatest
import xyz.valnelix.zakowatt.presentation.fragment.fragment.question.QuestionSolve

class ProgressCollector(private val fragment: QuestionSolve) {

    suspend fun observe() {
        fragment.viewModel.progress.collectLatest(
            ProgressUpdater(fragment)::emit
        )
    }

    class ProgressUpdater(private val fragment: QuestionSolve) {

        suspend fun emit(value: Int) {
            fragment.binding!!.apply {
                // The label gets the same integer passed through the fragment's dateFormat.
                progressText.text = fragment.dateFormat.format(value)
                progressBar.progress = value
            }
        }
    }
}
