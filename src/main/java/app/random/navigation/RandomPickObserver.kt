/*
 * Turns pick events from the RandomPick view model into screen actions: Picked goes to the solve
 * screen with the event's level and count, and NotEnoughLevel shows an error on the input field.
 * observe suspends while collecting, so it must run in a coroutine tied to the fragment's
 * lifetime.
 */
package app.random.navigation

import androidx.navigation.fragment.findNavController
import app.extension.format
import app.extension.navigateSafely
import kotlinx.coroutines.flow.collectLatest
import xyz.valnelix.zakowatt.R
import xyz.valnelix.zakowatt.presentation.fragment.fragment.random.RandomPick
import xyz.valnelix.zakowatt.presentation.viewmodel.random.RandomPickViewModel

class RandomPickObserver(private val pick: RandomPick) {

    suspend fun observe() {
        pick.viewModel.events.collectLatest { event ->
            if (event is RandomPickViewModel.PickEvent.Picked) {
                val direction = ActionRandomPickToRandomSolve(
                    event.level,
                    event.count
                )
                pick.findNavController().navigateSafely(direction)
            } else if (event is RandomPickViewModel.PickEvent.NotEnoughLevel) {
                // The message is built from maxCount, run through format, so the error shows the
                // limit that the view model reported.
                pick.binding.inputLayout.error = pick.getString(
                    R.string.not_enough_level,
                    event.maxCount.format()
                )
                pick.binding.inputLayout.requestFocus()
                // Enables the action button again so another count can be submitted. In this file,
                // only this branch touches it.
                pick.binding.actionButton.isEnabled = true
            }
        }
    }
}
