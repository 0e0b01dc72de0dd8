package app.question.observer

import kotlinx.coroutines.flow.collectLatest
import app.timer.Timer
import xyz.valnelix.zakowatt.presentation.fragment.fragment.question.QuestionSolve

class EventCollector(private val fragment: QuestionSolve) {

    suspend fun observe() {
        // If a timer call suspends, the next event cancels it before it completes.
        fragment.viewModel().events.collectLatest(
            EventHandler(fragment)::emit
        )
    }

    class EventHandler(private val fragment: QuestionSolve) {

        suspend fun emit(action: Timer.TimerAction) {
            fragment.apply {

                // Started and Expired both refresh the timer; only FirstTick initialises it.
                when (action) {

                    Timer.TimerAction.Started -> {
                        timer().refreshTimer()
                    }

                    Timer.TimerAction.FirstTick -> {
                        timer().initTimer()
                    }

                    Timer.TimerAction.Expired -> {
                        timer().refreshTimer()
                    }
                }
            }
        }
    }
}
