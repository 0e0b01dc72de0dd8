/*
 * Collects the profile view model's state and applies each value to the Profile fragment's
 * binding. The progress bar and the main layout swap on getUserLoading, the text fields are
 * written from the user document, and touch input is turned off while updateUserLoading is true.
 */
package app.profile.ui

import app.ui.hide
import app.ui.show
import kotlinx.coroutines.CoroutineScope
import xyz.valnelix.zakowatt.data.model.user.UserModel
import xyz.valnelix.zakowatt.presentation.fragment.fragment.profile.Profile
import xyz.valnelix.zakowatt.presentation.viewmodel.profile.ProfileViewModel
import kotlin.coroutines.Continuation

/** Renders the profile state: loading, the user's document, and the touch block while saving. */
class ProfileStateCollector(
    private val profile: Profile,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val model = profile.viewModel.value as ProfileViewModel
        // Local to one invoke, so a restarted collector starts at null and refills the fields from
        // the first state.
        var shownUser: UserModel? = null
        model.state.collect { state ->
            val binding = profile.binding
            if (state.getUserLoading) {
                show(binding.progressBar)
                hide(binding.mainLayout)
            } else {
                hide(binding.progressBar)
                show(binding.mainLayout)
            }
            // The fields are filled only when another document arrives, so edits survive a save.
            if (state.user != shownUser) {
                shownUser = state.user
                binding.mailText.text = state.user.mail
                // Shown as raw digits, not locale-formatted.
                binding.balanceText.text = state.user.balance.toString()
                binding.nameField.editText?.setText(state.user.name)
                binding.surnameField.editText?.setText(state.user.surname)
            }
            // Example: updateUserLoading true gives setInteractive(false), and false gives
            // setInteractive(true).
            profile.setInteractive(!state.updateUserLoading)
        }
    }
}
