package app.question.observer

import app.extension.playSound
import app.extension.playTick
import kotlinx.coroutines.flow.collectLatest
import app.timer.Timer
import xyz.valnelix.zakowatt.presentation.fragment.fragment.question.QuestionSolve

class EventCollector(private val fragment: QuestionSolve) {

    suspend fun observe() {
        // A newer event cancels the handling of the previous one.
        fragment.viewModel.timerEvents.collectLatest(
            EventHandler(fragment)::emit
        )
    }

    class EventHandler(private val fragment: QuestionSolve) {

        suspend fun emit(action: Timer.TimerAction) {
            fragment.apply {

                // Started and Expired both play the sound; only FirstTick plays the tick.
                when (action) {

                    Timer.TimerAction.Started -> {
                        exoplayer.playSound()
                    }

                    Timer.TimerAction.FirstTick -> {
                        exoplayer.playTick()
                    }

                    Timer.TimerAction.Expired -> {
                        exoplayer.playSound()
                    }
                }
            }
        }
    }
}
