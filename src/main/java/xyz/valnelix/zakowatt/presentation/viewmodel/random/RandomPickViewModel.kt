/*
 * Checks whether enough stored questions exist for a requested level and reports the outcome once,
 * as a PickEvent sent through a channel that callers read as events.
 */
package xyz.valnelix.zakowatt.presentation.viewmodel.random

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import repository.QuestionRepository

class RandomPickViewModel(
    private val repository: QuestionRepository
) : ViewModel() {

    /**
     * A default Channel is rendezvous, so send in pick suspends until a collector of events takes
     * the item.
     */
    private val eventChannel = Channel<PickEvent>()
    val events = eventChannel.receiveAsFlow()

    sealed class PickEvent {
        class Picked(val level: Int, val count: Int) : PickEvent()
        class NotEnoughLevel(val maxCount: Int) : PickEvent()
    }

    /**
     * Counts the stored questions of the level (level 4 counts every level) and lets the game
     * start only when there are at least count of them.
     */
    suspend fun pick(level: Int, count: Int) {
        // A null count is treated as 0. With level 2 and count 10, 7 stored questions give
        // NotEnoughLevel(7), while 12 stored give Picked(2, 10).
        val available = (if (level != 4) repository.countQuestionsByLevel(level) else repository.countQuestions()) ?: 0L
        eventChannel.send(
            if (count > available) PickEvent.NotEnoughLevel(available.toInt()) else PickEvent.Picked(level, count)
        )
    }
}
