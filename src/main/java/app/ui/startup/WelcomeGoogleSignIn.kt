/*
 * Launches the Welcome activity's Google sign-in intent through its googleAuthLauncher, first
 * waiting 2000 ms when the delay flag is true. It can be passed as a suspend (CoroutineScope) ->
 * Unit block.
 */
package app.ui.startup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import xyz.valnelix.zakowatt.presentation.activity.Welcome

class WelcomeGoogleSignIn(private val delay: Boolean, private val welcome: Welcome) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = showGoogleDialog()

    suspend fun showGoogleDialog() {
        if (delay) delay(2000)

        welcome.googleAuthLauncher.launch(welcome.googleSignInClient.signInIntent)
    }
}
