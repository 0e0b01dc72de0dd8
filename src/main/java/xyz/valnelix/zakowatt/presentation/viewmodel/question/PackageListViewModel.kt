/*
 * Turns callbacks from a question-download task into one-shot UI events. The task calls the
 * listener object below, and each callback wraps its arguments in a PackageListEvent. It sends
 * that event through a private channel. The UI reads events only from eventFlow, so the channel is
 * the only state the callbacks and the screen share. Each callback launches its own coroutine in
 * viewModelScope, so clearing the ViewModel cancels sends that are still pending.
 */
package xyz.valnelix.zakowatt.presentation.viewmodel.question

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import download.DownloadQuestionTask
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import xyz.valnelix.zakowatt.data.model.question.PackageModel

@HiltViewModel
class PackageListViewModel @Inject constructor(
    @JvmField val downloadTask: DownloadQuestionTask
) : ViewModel() {

    /** Events that are not delivered are dropped without further handling */
    private val eventChannel = Channel<PackageListEvent>(onUndeliveredElement = {})
    /**
     * The channel has default rendezvous capacity, so each send waits until a collector takes the
     * event. With receiveAsFlow, every event reaches exactly one collector, even if several
     * collectors run at once. While nobody collects, events wait as suspended senders instead of
     * being dropped.
     */
    val eventFlow = eventChannel.receiveAsFlow()

    /** Listener called in the [DownloadQuestionTask] */
    @JvmField val downloadListener = object : DownloadQuestionTask.Listener {
        override fun onShowProgressBar() {
            // Because send can suspend, each callback returns at once and the send runs in a
            // coroutine on the main dispatcher. The same pattern holds for every callback below.
            viewModelScope.launch {
                eventChannel.send(PackageListEvent.ProgressBarShown)
            }
        }

        override fun onBalanceError(packagePrice: Long) {
            viewModelScope.launch {
                eventChannel.send(PackageListEvent.BalanceError(packagePrice))
            }
        }

        override fun onTransactionFailure(message: String?) {
            viewModelScope.launch {
                eventChannel.send(PackageListEvent.TransactionFailure(message))
            }
        }

        override fun onUserFailure(message: String?) {
            viewModelScope.launch {
                eventChannel.send(PackageListEvent.UserFailure(message))
            }
        }

        override fun onSuccess(parent: PackageModel) {
            viewModelScope.launch {
                eventChannel.send(PackageListEvent.Success(parent))
            }
        }

        override fun onPackageDownloaded(parent: PackageModel) {
            viewModelScope.launch {
                eventChannel.send(PackageListEvent.PackageDownloaded(parent))
            }
        }

        override fun onCurrentUserNull() {
            viewModelScope.launch {
                eventChannel.send(PackageListEvent.CurrentUserNull)
            }
        }

        override fun onConnectionFailure() {
            viewModelScope.launch {
                eventChannel.send(PackageListEvent.ConnectionFailure)
            }
        }

        override fun onQuestionsFailure(message: String?) {
            viewModelScope.launch {
                eventChannel.send(PackageListEvent.QuestionsFailure(message))
            }
        }

        override fun onSettingsFailure(message: String?) {
            viewModelScope.launch {
                eventChannel.send(PackageListEvent.SettingsFailure(message))
            }
        }

        override fun onSettingsDocumentNull() {
            viewModelScope.launch {
                eventChannel.send(PackageListEvent.SettingsDocumentNull)
            }
        }

        override fun onQuestionsDocumentNull() {
            viewModelScope.launch {
                eventChannel.send(PackageListEvent.QuestionsDocumentNull)
            }
        }

        override fun onUserDocumentNull() {
            viewModelScope.launch {
                eventChannel.send(PackageListEvent.UserDocumentNull)
            }
        }
    }

    /** Events for the UI */
    sealed class PackageListEvent {
        /**
         * Cases with data are data classes, and cases without data are singleton objects, so a
         * when over this sealed class can be exhaustive without an else branch.
         */
        data class TransactionFailure(val message: String?) : PackageListEvent()
        data class BalanceError(val packagePrice: Long) : PackageListEvent()
        data class Success(val parent: PackageModel) : PackageListEvent()
        data class PackageDownloaded(val parent: PackageModel) : PackageListEvent()
        data class UserFailure(val message: String?) : PackageListEvent()
        data class SettingsFailure(val message: String?) : PackageListEvent()
        data class QuestionsFailure(val message: String?) : PackageListEvent()
        object ProgressBarShown : PackageListEvent()
        object ConnectionFailure : PackageListEvent()
        object SettingsDocumentNull : PackageListEvent()
        object QuestionsDocumentNull : PackageListEvent()
        object UserDocumentNull : PackageListEvent()
        object CurrentUserNull : PackageListEvent()
    }
}
