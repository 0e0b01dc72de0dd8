/*
 * Suspend block that forwards a package and its listener to
 * DownloadQuestionTask.checkDatabasePackage; the scope it receives is not used.
 */
package download

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import xyz.valnelix.zakowatt.data.model.question.PackageModel

/** Coroutine block that starts the check of a tapped package: stored, or to be downloaded. */
class CheckPackageCoroutine(
    private val task: DownloadQuestionTask,
    private val packageModel: PackageModel,
    private val listener: DownloadQuestionTask.Listener,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    /**
     * The caller learns the check's outcome only through the listener.
     */
    override suspend fun invoke(scope: CoroutineScope) = task.checkDatabasePackage(packageModel, listener)
}
