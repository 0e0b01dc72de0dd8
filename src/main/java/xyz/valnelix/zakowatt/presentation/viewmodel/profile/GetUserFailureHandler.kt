/*
 * Turns off the profile state's update-user loading flag, then suspends to send a Navigate event.
 */
package xyz.valnelix.zakowatt.presentation.viewmodel.profile

class GetUserFailureHandler(private val viewModel: ProfileViewModel) {

    suspend operator fun invoke() {
        viewModel.state.value = viewModel.state.value.withUpdateUserLoading(false)
        viewModel.events.send(ProfileViewModel.ProfileEvent.Navigate)
    }
}
