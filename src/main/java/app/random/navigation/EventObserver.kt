/*
 * Plays a sound on the fragment's player for each timer action from the view model: playSound on
 * start and on expiry, and playTick on the first tick.
 */
package app.random.navigation

import app.extension.playSound
import app.extension.playTick
import app.timer.Timer
import kotlinx.coroutines.flow.collectLatest
import xyz.valnelix.zakowatt.presentation.fragment.fragment.random.RandomSolve

class EventObserver(
    private val fragment: RandomSolve
) {

    suspend fun observe() {
        // observe suspends for as long as the flow is collected, so the caller must launch it in a
        // coroutine that ends with the screen.
        fragment.viewModel.timerMessages.collectLatest { event ->
            when (event) {
                Timer.TimerAction.Started -> {
                    fragment.exoplayer.playSound()
                }

                Timer.TimerAction.FirstTick -> {
                    fragment.exoplayer.playTick()
                }

                Timer.TimerAction.Expired -> {
                    fragment.exoplayer.playSound()
                }
            }
        }
    }

}
