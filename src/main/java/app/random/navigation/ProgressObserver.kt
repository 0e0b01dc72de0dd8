/*
 * Shows each timer value twice: as text through the fragment's dateFormat, and as the progress bar
 * position.
 */
package app.random.navigation

import kotlinx.coroutines.flow.collectLatest
import xyz.valnelix.zakowatt.presentation.fragment.fragment.random.RandomSolve

class ProgressObserver(
    private val fragment: RandomSolve
) {

    suspend fun observe() {
        fragment.viewModel.timerValue.collectLatest { progress ->
            with(fragment.binding!!) {
                progressText.text = fragment.dateFormat.format(progress)
                // This value is measured against progressBar.max, which MaxObserver sets from
                // timerMax.
                progressBar.progress = progress
            }
        }
    }
}
