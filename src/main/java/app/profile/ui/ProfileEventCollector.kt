/*
 * Collects the profile view model's event flow for as long as the calling coroutine lives, and
 * turns each event into a UI action on the Profile fragment. The error and success events show a
 * short snackbar, and Navigate pops the screen off the navigation stack.
 */
package app.profile.ui

import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CoroutineScope
import xyz.valnelix.zakowatt.R
import xyz.valnelix.zakowatt.presentation.fragment.fragment.profile.Profile
import xyz.valnelix.zakowatt.presentation.viewmodel.profile.ProfileViewModel
import xyz.valnelix.zakowatt.presentation.viewmodel.profile.ProfileViewModel.ProfileEvent
import kotlin.coroutines.Continuation

/** Handles the profile's one-off events: error and success messages, and leaving the screen. */
class ProfileEventCollector(
    private val profile: Profile,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Throws ClassCastException if the fragment's view model is not a ProfileViewModel.
        val model = profile.viewModel.value as ProfileViewModel
        model.eventsFlow.collect { event ->
            when (event) {
                // binding.rootView anchors the snackbar, so events must arrive only while the
                // fragment's view binding exists.
                ProfileEvent.ShowError ->
                    Snackbar.make(profile.binding.rootView, R.string.profile_error, Snackbar.LENGTH_SHORT).show()
                ProfileEvent.UpdateSuccess ->
                    Snackbar.make(profile.binding.rootView, R.string.profile_saved, Snackbar.LENGTH_SHORT).show()
                ProfileEvent.Navigate -> {
                    // The window must take touches again before the screen is left.
                    profile.setInteractive(true)
                    NavHostFragment.findNavController(profile).navigateUp()
                }
            }
        }
    }
}
