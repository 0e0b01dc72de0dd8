/*
 * Turns the package-list view model's one-off events into UI actions on the PackageList fragment:
 * moving on to question solving, showing or closing the progress and balance dialogs, showing
 * error messages, or restarting at Splash. observe hands each event to a new
 * PackageListEventCollector, so no state carries from one event to the next. Because collection
 * uses collectLatest, a newer event cancels handling that is still suspended, such as the
 * connection-failure wait.
 */
package app.question.observer

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import app.extension.*
import xyz.valnelix.zakowatt.R
import xyz.valnelix.zakowatt.data.model.options.ImageDialogOptionsModel
import xyz.valnelix.zakowatt.presentation.activity.Splash
import xyz.valnelix.zakowatt.presentation.fragment.fragment.question.PackageList
import xyz.valnelix.zakowatt.presentation.viewmodel.question.PackageListViewModel.PackageListEvent

class PackageListObserver(private val packageList: PackageList) {

    /**
     * Must run in a coroutine; it returns only when the event flow completes or the calling
     * coroutine is cancelled.
     */
    suspend fun observe() {
        packageList.viewModel.eventFlow.collectLatest { event ->
            PackageListEventCollector(packageList).collect(event)
        }
    }

    class PackageListEventCollector(private val packageList: PackageList) {

        suspend fun collect(event: PackageListEvent) {
            // Events not listed below fall to else and are ignored.
            when (event) {
                is PackageListEvent.PackageDownloaded -> {
                    // Unlike Success below, this path navigates without calling
                    // hideProgressDialog.
                    packageList.findNavController().navigateSafely(
                        ActionPackageListToQuestionSolve(event.parent)
                    )
                }
                is PackageListEvent.BalanceError -> {
                    packageList.hideProgressDialog()
                    // Arguments are replaced on every BalanceError, so the dialog text carries the
                    // latest event's package price as formatted by formatAmount.
                    packageList.balanceDialog.arguments = bundleOf(
                        "ZakoWatt_imageDialog" to ImageDialogOptionsModel(
                            R.drawable.sticker_dog_plate,
                            packageList.getString(R.string.fill_your_balance),
                            packageList.getString(R.string.not_enough_balance, event.packagePrice.formatAmount()),
                            packageList.getString(R.string.fill_balance)
                        )
                    )
                    // The isAdded check keeps a repeated BalanceError from showing the same dialog
                    // instance twice; only its arguments change then.
                    if (!packageList.balanceDialog.isAdded) {
                        packageList.balanceDialog.show(
                            packageList.childFragmentManager,
                            "PackageListProgressDialog"
                        )
                    }
                }
                is PackageListEvent.Success -> {
                    packageList.hideProgressDialog()
                    packageList.findNavController().navigateSafely(
                        ActionPackageListToQuestionSolve(event.parent)
                    )
                }
                PackageListEvent.ProgressBarShown -> {
                    // Same guard as for the balance dialog: repeated ProgressBarShown events show
                    // the progress dialog once.
                    if (!packageList.progressDialog.isAdded) {
                        packageList.progressDialog.show(
                            packageList.childFragmentManager,
                            "PackageListProgressDialog"
                        )
                    }
                }
                is PackageListEvent.UserFailure,
                is PackageListEvent.QuestionsFailure,
                is PackageListEvent.TransactionFailure,
                is PackageListEvent.SettingsFailure -> {
                    // All four failure kinds share one server-error message, and their payloads
                    // are not read.
                    packageList.showServerErrorMessage()
                }
                PackageListEvent.ConnectionFailure -> {
                    // Waits 800 ms before the message; under collectLatest, a new event during
                    // this wait cancels it and the message is never shown.
                    delay(800L)
                    packageList.showNoInternetMessage()
                }
                PackageListEvent.CurrentUserNull -> {
                    Intent(packageList.requireContext(), Splash::class.java).also {
                        // NEW_TASK together with CLEAR_TASK clears the current task, so Splash
                        // starts as its only activity.
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        packageList.startActivity(it)
                        // activity is null once the fragment is detached, and then the transition
                        // override is skipped.
                        packageList.activity?.overridePendingTransition(
                            R.anim.fade_in,
                            R.anim.slide_down
                        )
                    }
                }
                // Missing user, questions or settings documents are shown as the no-internet
                // message, not the server-error one.
                PackageListEvent.UserDocumentNull,
                PackageListEvent.QuestionsDocumentNull,
                PackageListEvent.SettingsDocumentNull -> {
                    packageList.showNoInternetMessage()
                }
                else -> Unit
            }
        }
    }
}
