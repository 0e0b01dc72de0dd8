/*
 * Steps through the questions of one package, taken from the navigation argument "parent", and
 * passes a timer's views through to the UI. The init coroutine loads the package's questions into
 * a list. The state holds the current question, its 1-based position in ordinance and whether the
 * answer shows. next and previous move one step and hide the answer; stepping past the end sends
 * Idle instead. The timer is stopped when the view model is cleared.
 */
package xyz.valnelix.zakowatt.presentation.viewmodel.question

import android.os.Parcelable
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
import java.io.Serializable
import app.question.observer.QuestionSolveArgs
import repository.QuestionRepository
import app.timer.Timer
import xyz.valnelix.zakowatt.data.model.question.PackageModel
import xyz.valnelix.zakowatt.data.model.question.QuestionModel

class QuestionSolveViewModel(
    handle: SavedStateHandle,
    private val repository: QuestionRepository,
    @JvmField val timer: Timer,
) : ViewModel() {

    // reads and validates the required "parent" navigation argument
    private val parentArgs = run {
        if (!handle.contains("parent")) {
            throw IllegalArgumentException("Required argument \"parent\" is missing and does not have an android:defaultValue")
        }
        // Throws at construction if PackageModel implements neither Parcelable nor Serializable;
        // the result depends only on the class, not on the handle.
        if (!Parcelable::class.java.isAssignableFrom(PackageModel::class.java) &&
            !Serializable::class.java.isAssignableFrom(PackageModel::class.java)
        ) {
            throw UnsupportedOperationException(PackageModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        val parent = handle.get<PackageModel>("parent")
            ?: throw IllegalArgumentException("Argument \"parent\" is marked as non-null but was passed a null value")
        QuestionSolveArgs(parent)
    }

    private val uiState = MutableStateFlow(QuestionSolveState())
    val state = uiState.asStateFlow()

    /**
     * Rendezvous channel: send suspends until a collector of eventFlow takes the event, and
     * receiveAsFlow gives each event to only one collector.
     */
    private val eventChannel = Channel<QuestionSolveEvent>(onUndeliveredElement = {})
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * Read-only timer views, exposed unchanged for the UI to observe.
     */
    val progress = timer.remainingView
    val max = timer.totalView
    val timerState = timer.stateView
    val timerEvents = timer.actionsView

    /**
     * Empty until the init load finishes, so a next call before then sends Idle, since ordinance 1
     * is not below size 0.
     */
    private var questions: List<QuestionModel> = listOf()

    init {
        viewModelScope.launch {
            questions = repository.source.getQuestions(
                packageId = parentArgs.parent.id
            )

            // A package with no questions leaves the state not ready. ordinance counts from 1.
            if (questions.isNotEmpty()) uiState.emit(
                QuestionSolveState(
                    question = questions[0],
                    showAnswer = false,
                    ready = true,
                    ordinance = 1
                )
            )
        }
    }

    suspend fun showHideAnswer() {
        // Flips only showAnswer and keeps the question and position.
        uiState.emit(uiState.value.copy(showAnswer = !uiState.value.showAnswer))
    }

    /** Shows the next question with its answer hidden; after the last one the result is due. */
    suspend fun next() {
        val current = uiState.value
        // ordinance is 1-based, so it is also the index of the following question: with 3
        // questions at ordinance 2, questions[2] is shown and ordinance becomes 3; at 3, Idle is
        // sent.
        if (current.ordinance < questions.size) {
            uiState.emit(current.copy(question = questions[current.ordinance], showAnswer = false, ordinance = current.ordinance + 1))
        } else {
            eventChannel.send(QuestionSolveEvent.Idle)
        }
    }

    suspend fun previous() {
        val current = uiState.value
        // At ordinance 3 the previous question is questions[1], hence minus 2; at the first
        // question nothing changes.
        if (current.ordinance > 1) {
            uiState.emit(current.copy(question = questions[current.ordinance - 2], showAnswer = false, ordinance = current.ordinance - 1))
        }
    }

    suspend fun pause() = timer.pause()

    suspend fun resume() = timer.resume()

    override fun onCleared() {
        // viewModelScope is already cancelled by the time onCleared runs, so the suspending stop
        // is launched in a new IO scope.
        CoroutineScope(Dispatchers.IO).launch {
            timer.stop()
        }
    }

    /**
     * The defaults form the not-ready state that is shown until the first question loads.
     */
    data class QuestionSolveState(
        val question: QuestionModel = QuestionModel(),
        val showAnswer: Boolean = false,
        val ready: Boolean = false,
        val ordinance: Int = 1
    )

    sealed class QuestionSolveEvent {

        /**
         * Sent when next is called on the last question or later.
         */
        object Idle : QuestionSolveEvent()
    }
}
