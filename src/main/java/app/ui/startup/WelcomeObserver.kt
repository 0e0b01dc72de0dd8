/*
 * Collects WelcomeViewModel's auth state with collectLatest and turns each AuthState into mask
 * visibility, a snackbar, or navigation to Splash. Loading shows the mask and Initial hides it,
 * and each of the three failure states hides it and shows its own error string. WelcomeObserver
 * can be passed as a suspend (CoroutineScope) -> Unit block, and its scope is ignored.
 */
package app.ui.startup

import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import app.ui.util.showSnackbar
import xyz.valnelix.zakowatt.R
import xyz.valnelix.zakowatt.databinding.WelcomeBinding
import xyz.valnelix.zakowatt.presentation.activity.Splash
import xyz.valnelix.zakowatt.presentation.activity.Welcome
import xyz.valnelix.zakowatt.presentation.viewmodel.misc.WelcomeViewModel

class WelcomeObserver(private val welcome: Welcome, private val binding: WelcomeBinding) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = observe()

    suspend fun observe() {
        // One handler instance receives every state, and a new state cancels the handler still
        // running for the previous one.
        welcome.viewModel.value.state.collectLatest(WelcomeStateHandler(welcome, binding)::emit)
    }

    class WelcomeStateHandler(private val welcome: Welcome, private val binding: WelcomeBinding) {

        suspend fun emit(value: WelcomeViewModel.AuthState) {
            when (value) {

                WelcomeViewModel.AuthState.Loading -> {
                    welcome.setMaskVisible(true)
                }

                WelcomeViewModel.AuthState.Initial -> {
                    welcome.setMaskVisible(false)
                }

                is WelcomeViewModel.AuthState.AuthFailure -> {
                    // Error states hide the mask, so the sign-in button can be tapped again.
                    welcome.setMaskVisible(false)
                    binding.root.showSnackbar(welcome.getString(R.string.error_google_authentication))
                }

                is WelcomeViewModel.AuthState.DocumentFailure -> {
                    welcome.setMaskVisible(false)
                    binding.root.showSnackbar(welcome.getString(R.string.error_server_connection))
                }

                WelcomeViewModel.AuthState.DocumentNotExist -> {
                    welcome.setMaskVisible(false)
                    binding.root.showSnackbar(welcome.getString(R.string.error_get_user))
                }

                WelcomeViewModel.AuthState.Success -> {
                    // If another state arrives within these 400 ms, this branch is cancelled, so
                    // the mask and the navigation are skipped.
                    delay(400)

                    // Shows the mask again before Splash starts, which keeps the sign-in button
                    // covered while this activity finishes.
                    welcome.setMaskVisible(true)
                    welcome.startActivity(Intent(welcome, Splash::class.java))
                    welcome.overridePendingTransition(R.anim.fade_in, R.anim.slide_down)
                    welcome.finish()
                }
            }
        }
    }
}
