/*
 * Decides whether a question package must be fetched and stores fetched packages locally.
 * checkDatabasePackage looks up the package row, and checkDatabaseQuestions then looks up its
 * questions. When either is missing, the progress bar is shown and a connectivity check starts,
 * with a flag saying whether the package row already exists. Otherwise onPackageDownloaded reports
 * the package ready. Repository work runs on Dispatchers.IO and listener callbacks are made on
 * Dispatchers.Main.
 */
package download

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.QuestionRepository
import task.BaseTask
import xyz.valnelix.checkinternet.CheckInternet
import xyz.valnelix.zakowatt.data.model.question.PackageModel
import xyz.valnelix.zakowatt.data.model.question.QuestionModel

class DownloadQuestionTask(val repository: QuestionRepository) : BaseTask() {

    /**
     * Outcome callbacks for the download flow; of these, this class itself calls only
     * onShowProgressBar, onPackageDownloaded and onSuccess, while the rest are handed to the
     * loader, error and connection objects it creates.
     */
    interface Listener {

        fun onQuestionsDocumentNull()
        fun onConnectionFailure()
        fun onTransactionFailure(message: String?)
        fun onQuestionsFailure(message: String?)
        fun onUserDocumentNull()
        fun onPackageDownloaded(parent: PackageModel)
        fun onShowProgressBar()
        fun onSuccess(parent: PackageModel)

        fun onBalanceError(packagePrice: Long)
        fun onSettingsFailure(message: String?)
        fun onSettingsDocumentNull()

        fun onUserFailure(message: String?)

        fun onCurrentUserNull()
    }

    // functions
    fun downloadPackage(
        packageModel: PackageModel,
        purchase: Boolean,
        packagePrice: Long,
        listener: Listener,
    ) {
        // Questions are selected by the package id; the loader gets purchase and packagePrice.
        collection.whereEqualTo("packageId", packageModel.id)
            .orderBy("ordinance")
            .get()
            .addOnSuccessListener(QuestionListLoader(listener, purchase, this, packageModel, packagePrice))
            .addOnFailureListener(ErrorForwarder(listener, 1))
    }

    /**
     * Inserts the package before its questions, and calls onSuccess only after both inserts
     * return; if either insert throws, the coroutine stops and onSuccess is never reached.
     */
    fun insertQuestions(packageModel: PackageModel, questions: List<QuestionModel>, listener: Listener) {
        CoroutineScope(Dispatchers.IO).launch {
            repository.insertPackage(packageModel)
            repository.insertQuestions(questions)
            // The callback is switched to the main dispatcher rather than being made on the IO
            // thread that did the inserts.
            withContext(Dispatchers.Main) {
                listener.onSuccess(packageModel)
            }
        }
    }

    /**
     * First step of the local check; a found package row leads on to checkDatabaseQuestions rather
     * than straight to onPackageDownloaded.
     */
    fun checkDatabasePackage(packageModel: PackageModel, listener: Listener) {
        CoroutineScope(Dispatchers.IO).launch {
            val existingPackage = repository.getPackage(packageModel.id)
            withContext(Dispatchers.Main) {
                // With no local package row, connectivity is checked for a fresh download
                // (packageStored false); otherwise its questions are verified next.
                if (existingPackage == null) {
                    listener.onShowProgressBar()
                    CheckInternet().check(ConnectionCheckCallback(false, this@DownloadQuestionTask, packageModel, listener))
                } else {
                    checkDatabaseQuestions(packageModel, listener)
                }
            }
        }
    }

    /**
     * Both a null result and an empty list count as missing questions.
     */
    fun checkDatabaseQuestions(packageModel: PackageModel, listener: Listener) {
        CoroutineScope(Dispatchers.IO).launch {
            val questions = repository.getQuestions(packageModel.id)
            withContext(Dispatchers.Main) {
                // A package row with no stored questions counts as incomplete, so it is fetched
                // again with packageStored true instead of being reported ready.
                if (questions.isNullOrEmpty()) {
                    listener.onShowProgressBar()
                    // True tells the callback the package row already exists locally;
                    // checkDatabasePackage passes false when it does not.
                    CheckInternet().check(ConnectionCheckCallback(true, this@DownloadQuestionTask, packageModel, listener))
                } else {
                    listener.onPackageDownloaded(packageModel)
                }
            }
        }
    }
}
