package app.ui.startup

import android.content.Intent
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import app.ui.util.showSnackbar
import xyz.valnelix.zakowatt.R
import xyz.valnelix.zakowatt.databinding.WelcomeBinding
import xyz.valnelix.zakowatt.presentation.activity.Splash
import xyz.valnelix.zakowatt.presentation.activity.Welcome
import xyz.valnelix.zakowatt.presentation.viewmodel.misc.WelcomeViewModel

class WelcomeObserver(private val welcome: Welcome, private val binding: WelcomeBinding) {

    suspend fun observe() {
        // collectLatest cancels an unfinished handler when a new state arrives, so a later state
        // during Authenticated's delay stops the move to Splash.
        welcome.viewModel.state.collectLatest(WelcomeStateHandler(welcome, binding)::emit)
    }

    class WelcomeStateHandler(private val welcome: Welcome, private val binding: WelcomeBinding) {

        suspend fun emit(value: WelcomeViewModel.WelcomeState) {
            when (value) {

                WelcomeViewModel.WelcomeState.Loading -> {
                    welcome.setMaskVisible(true)
                }

                WelcomeViewModel.WelcomeState.Idle -> {
                    welcome.setMaskVisible(false)
                }

                is WelcomeViewModel.WelcomeState.GoogleAuthError -> {
                    // Error states leave the mask visible; only Idle hides it.
                    welcome.setMaskVisible(true)
                    binding.root.showSnackbar(welcome.getString(R.string.error_google_authentication))
                }

                is WelcomeViewModel.WelcomeState.ServerError -> {
                    welcome.setMaskVisible(true)
                    binding.root.showSnackbar(welcome.getString(R.string.error_server_connection))
                }

                WelcomeViewModel.WelcomeState.UserError -> {
                    welcome.setMaskVisible(true)
                    binding.root.showSnackbar(welcome.getString(R.string.error_get_user))
                }

                WelcomeViewModel.WelcomeState.Authenticated -> {
                    delay(400)

                    // Mask goes up before Splash starts, so the screen stays blocked until this
                    // activity finishes.
                    welcome.setMaskVisible(true)
                    welcome.startActivity(Intent(welcome, Splash::class.java))
                    // Exit uses slide_down, unlike the fade-out used when leaving Splash.
                    welcome.overridePendingTransition(R.anim.fade_in, R.anim.slide_down)
                    welcome.finish()
                }
            }
        }
    }
}
