/*
 * Mirrors the view model's timer state onto the fragment's play/pause button, choosing its icon
 * and whether it is shown for each state. Because collection uses collectLatest, a newer state
 * cancels an update still in progress.
 */
package app.question.observer

import kotlinx.coroutines.flow.collectLatest
import app.timer.Timer
import app.extension.hide
import app.extension.show
import xyz.valnelix.zakowatt.R
import xyz.valnelix.zakowatt.presentation.fragment.fragment.question.QuestionSolve

class PlaybackStateCollector(private val fragment: QuestionSolve) {

    suspend fun observe() {
        fragment.viewModel.timerState.collectLatest(
            PlaybackStateUpdater(fragment)::emit
        )
    }

    class PlaybackStateUpdater(private val fragment: QuestionSolve) {

        suspend fun emit(state: Timer.TimerState) {
            fragment.binding!!.apply {

                when (state) {

                    // Idle sets the play icon even though it hides the button, while Finished and
                    // Stopped below hide it without changing the icon.
                    Timer.TimerState.Idle -> {
                        playPauseB.setImageResource(R.drawable.ic_play)
                        playPauseB.hide()
                    }

                    // The icon shows what a tap would do: pause while running, play while paused.
                    Timer.TimerState.Running -> {
                        playPauseB.setImageResource(R.drawable.ic_pause)
                        playPauseB.show()
                    }

                    Timer.TimerState.Paused -> {
                        playPauseB.setImageResource(R.drawable.ic_play)
                        playPauseB.show()
                    }

                    Timer.TimerState.Finished -> {
                        playPauseB.hide()
                    }

                    Timer.TimerState.Stopped -> {
                        playPauseB.hide()
                    }
                }
            }
        }
    }
}
