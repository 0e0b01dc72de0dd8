/*
 * Runs a random-question quiz screen: reads the level and count arguments from saved state, loads
 * that many questions once, and publishes the current question, answer visibility, readiness and
 * 1-based position as a StateFlow. previous and next step through the loaded list, and next sends
 * a one-off event past the last question. Timer flows are passed through unchanged, and the timer
 * is stopped when the ViewModel is cleared.
 */
package xyz.valnelix.zakowatt.presentation.viewmodel.random

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.random.navigation.RandomSolveArgs
import repository.QuestionRepository
import app.timer.Timer
import xyz.valnelix.zakowatt.data.model.question.QuestionModel

class RandomSolveViewModel(
    handle: SavedStateHandle,
    private val repository: QuestionRepository,
    @JvmField val timer: Timer
) : ViewModel() {

    /**
     * Arguments are checked during construction, so a missing or null "level" or "count" throws
     * IllegalArgumentException and the ViewModel is never created.
     */
    private val args: RandomSolveArgs = run {
        if (!handle.contains("level")) {
            throw IllegalArgumentException("Required argument \"level\" is missing and does not have an android:defaultValue")
        }
        val level = handle.get<Int>("level")
            ?: throw IllegalArgumentException("Argument \"level\" of type integer does not support null values")
        if (!handle.contains("count")) {
            throw IllegalArgumentException("Required argument \"count\" is missing and does not have an android:defaultValue")
        }
        val count = handle.get<Int>("count")
            ?: throw IllegalArgumentException("Argument \"count\" of type integer does not support null values")
        RandomSolveArgs(level, count)
    }

    /**
     * ordinance is the 1-based position of the shown question, so the current question is
     * questions[ordinance - 1].
     */
    data class RandomSolveState(
        val question: QuestionModel,
        val showAnswer: Boolean,
        val ready: Boolean,
        val ordinance: Int,
    )

    /**
     * Holds an empty QuestionModel, not ready, at ordinance 1 until loading finishes.
     */
    private val state = MutableStateFlow(RandomSolveState(QuestionModel(), false, false, 1))
    val stateFlow = state.asStateFlow()

    /**
     * Rendezvous channel, so next suspends in send until the screen collects eventFlow.
     */
    private val eventChannel = Channel<RandomSolveEvent>(onUndeliveredElement = {})
    val eventFlow = eventChannel.receiveAsFlow()

    sealed class RandomSolveEvent {
        object Default : RandomSolveEvent()
    }

    private var questions: List<QuestionModel> = emptyList()

    // timer
    val timerValue = timer.remainingView
    val timerMax = timer.totalView
    val timerState = timer.stateView
    val timerMessages = timer.actionsView

    init {
        viewModelScope.launch {
            // level 4 loads questions without a level filter
            questions = if (args.level != 4)
                repository.dataSource.loadQuestions(
                    grade = args.level,
                    count = args.count
                )
            else
                repository.dataSource.loadRandomQuestions(
                    count = args.count
                )
            // Ready turns true only here, once a question is loaded, showing the first question
            // with ordinance 1; none leaves the state not ready.
            if (questions.isNotEmpty()) state.emit(RandomSolveState(questions[0], false, true, 1))
        }
    }

    // show / hide the answer
    suspend fun showHideAnswer() {
        state.emit(state.value.copy(showAnswer = !state.value.showAnswer))
    }

    suspend fun pause() = timer.pause()

    suspend fun resume() = timer.resume()

    // previous question; nothing before the first
    suspend fun previous() {
        val ordinance = state.value.ordinance
        // From ordinance 3 this shows questions[1] as ordinance 2, and hides the answer again.
        if (ordinance > 1) state.emit(RandomSolveState(questions[ordinance - 2], false, true, ordinance - 1))
    }

    // next question; after the last one the result screen
    suspend fun next() {
        val ordinance = state.value.ordinance
        // With 5 questions, ordinance 5 fails the check and sends the event; otherwise
        // questions[ordinance] is the next question because ordinance is 1-based.
        if (ordinance < questions.size) state.emit(RandomSolveState(questions[ordinance], false, true, ordinance + 1))
        else eventChannel.send(RandomSolveEvent.Default)
    }

    override fun onCleared() {
        // viewModelScope is already cancelled when onCleared runs, so stop is launched in a
        // separate IO scope.
        CoroutineScope(Dispatchers.IO).launch {
            timer.stop()
        }
    }
}
