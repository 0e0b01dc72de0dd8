/*
 * Moves from the solve screen to the result screen each time the view model emits the Default
 * event on eventFlow.
 */
package app.random.navigation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.extension.navigateSafely
import kotlinx.coroutines.flow.collectLatest
import xyz.valnelix.zakowatt.R
import xyz.valnelix.zakowatt.presentation.fragment.fragment.random.RandomSolve
import xyz.valnelix.zakowatt.presentation.viewmodel.random.RandomSolveViewModel

class ResultNavigationObserver(
    private val fragment: RandomSolve
) {

    suspend fun observe() {
        fragment.viewModel.eventFlow.collectLatest { event ->
            when (event) {
                RandomSolveViewModel.RandomSolveEvent.Default -> {
                    // The controller is looked up for each event, so the fragment must still be
                    // attached to a navigation host when the event arrives.
                    val navController: NavController = fragment.findNavController()
                    // The action id is wrapped without arguments, so the result screen receives no
                    // data through this navigation.
                    val action = ActionOnlyNavDirections(R.id.action_randomSolve_to_randomResult)
                    navController.navigateSafely(action)
                }
            }
        }
    }
}
