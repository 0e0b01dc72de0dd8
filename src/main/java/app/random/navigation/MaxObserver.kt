/*
 * Keeps the progress bar's maximum in step with the view model's timerMax flow.
 */
package app.random.navigation

import kotlinx.coroutines.flow.collectLatest
import xyz.valnelix.zakowatt.presentation.fragment.fragment.random.RandomSolve

class MaxObserver(
    private val fragment: RandomSolve
) {

    suspend fun observe() {
        fragment.viewModel.timerMax.collectLatest { max ->
            with(fragment.binding!!) {
                progressBar.max = max
            }
        }
    }
}
