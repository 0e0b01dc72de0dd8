/*
 * Collects the splash view model's state with collectLatest and maps each SplashState to a status
 * text change, an error display, or navigation away from Splash. SplashObserver can be passed as a
 * suspend (CoroutineScope) -> Unit block; invoke ignores the scope and delegates to observe.
 * Because collectLatest cancels a running handler when a new state arrives, a branch still inside
 * its delay is dropped if the state changes first.
 */
package app.ui.startup

import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import app.ui.util.hide
import app.ui.util.show
import xyz.valnelix.zakowatt.R
import xyz.valnelix.zakowatt.databinding.SplashBinding
import xyz.valnelix.zakowatt.presentation.activity.Boarding
import xyz.valnelix.zakowatt.presentation.activity.Main
import xyz.valnelix.zakowatt.presentation.activity.Splash
import xyz.valnelix.zakowatt.presentation.activity.Welcome
import xyz.valnelix.zakowatt.presentation.viewmodel.misc.SplashViewModel

class SplashObserver(private val splash: Splash, private val binding: SplashBinding) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = observe()

    suspend fun observe() {
        // Suspends for as long as the state flow runs, and one handler instance receives every
        // state.
        splash.viewModel.value.state.collectLatest(SplashStateHandler(splash, binding)::emit)
    }

    class SplashStateHandler(private val splash: Splash, private val binding: SplashBinding) {

        suspend fun emit(value: SplashViewModel.SplashState) {
            when (value) {

                SplashViewModel.SplashState.Connecting -> {
                    binding.statusT.text = splash.getString(R.string.connecting_to_server)

                    binding.progressBar.show()
                    binding.statusT.show()
                }

                SplashViewModel.SplashState.FirstLaunch -> {
                    // If another state arrives within these 400 ms, this branch is cancelled and
                    // Boarding is never started.
                    delay(400)
                    splash.startActivity(Intent(splash, Boarding::class.java))
                    splash.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                    splash.finish()
                }

                SplashViewModel.SplashState.NoConnection -> {
                    delay(800)
                    binding.statusT.text = splash.getString(R.string.connect_to_internet)
                    binding.progressBar.hide()

                    // Skips the dialog when the activity is finishing or the dialog is already
                    // added, so repeated NoConnection states do not show it twice.
                    if (!splash.isFinishing && !splash.connectionDialog.isAdded) {
                        splash.connectionDialog.show(splash.supportFragmentManager, "SplashConnectionDialog")
                    }
                }

                SplashViewModel.SplashState.Unauthenticated -> {
                    delay(400)
                    splash.startActivity(Intent(splash, Welcome::class.java))
                    splash.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                    splash.finish()
                }

                is SplashViewModel.SplashState.SplashError -> {
                    binding.statusT.text = splash.getString(R.string.error_get_user)
                    binding.progressBar.hide()
                }

                // Unlike the other navigation branches, this one goes to Main with no delay.
                SplashViewModel.SplashState.GoToMain -> {
                    splash.startActivity(Intent(splash, Main::class.java))
                    splash.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                    splash.finish()
                }
            }
        }
    }
}
