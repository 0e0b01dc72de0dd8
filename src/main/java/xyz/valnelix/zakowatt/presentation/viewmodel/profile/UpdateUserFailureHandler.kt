/*
 * Turns off the update-user loading flag in the profile state, then suspends to send a Navigate
 * event.
 */
package xyz.valnelix.zakowatt.presentation.viewmodel.profile

class UpdateUserFailureHandler(private val viewModel: ProfileViewModel) {

    suspend operator fun invoke() {
        viewModel.state.value = viewModel.state.value.withUpdateUserLoading(false)
        viewModel.events.send(ProfileViewModel.ProfileEvent.Navigate)
    }
}
