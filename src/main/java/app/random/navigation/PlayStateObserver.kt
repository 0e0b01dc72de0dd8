/*
 * Sets the play/pause button from each timer state. While running, the button is shown with a
 * pause icon. While paused, it is shown with a play icon. In all other states it is hidden. Only
 * the state's latest value matters, because each branch fully sets visibility.
 */
package app.random.navigation

import app.extension.hide
import app.extension.show
import app.timer.Timer
import kotlinx.coroutines.flow.collectLatest
import xyz.valnelix.zakowatt.R
import xyz.valnelix.zakowatt.presentation.fragment.fragment.random.RandomSolve

class PlayStateObserver(
    private val fragment: RandomSolve
) {

    suspend fun observe() {
        fragment.viewModel.timerState.collectLatest { playState ->
            with(fragment.binding!!) {
                // Each of the five states has a branch, so a new Timer.TimerState value needs one
                // here too.
                when (playState) {
                    // Unlike Finished and Stopped, Idle also resets the icon to play before hiding
                    // the button.
                    Timer.TimerState.Idle -> {
                        playPauseB.setImageResource(R.drawable.ic_play)
                        playPauseB.hide()
                    }

                    Timer.TimerState.Running -> {
                        playPauseB.setImageResource(R.drawable.ic_pause)
                        playPauseB.show()
                    }

                    Timer.TimerState.Paused -> {
                        playPauseB.setImageResource(R.drawable.ic_play)
                        playPauseB.show()
                    }

                    Timer.TimerState.Finished -> playPauseB.hide()
                    Timer.TimerState.Stopped -> playPauseB.hide()
                }
            }
        }
    }
}
