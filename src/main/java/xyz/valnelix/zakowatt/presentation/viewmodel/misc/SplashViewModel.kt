/*
 * Turns sign-in callbacks from SignInStore into one SplashState stream. The listener maps each
 * callback to a state and emits it on viewModelScope, and state exposes the result read-only. On
 * completion the current user of store.auth decides between GoToMain and Unauthenticated.
 */
package xyz.valnelix.zakowatt.presentation.viewmodel.misc

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.SignInStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SplashViewModel(
    val store: SignInStore
) : ViewModel() {

    /**
     * Starts as Connecting, so a collector sees that state before any callback fires.
     */
    val mutableState = MutableStateFlow<SplashState>(SplashState.Connecting)
    /**
     * A read-only view of mutableState, so collectors cannot emit states themselves.
     */
    val state = mutableState.asStateFlow()

    /**
     * Each callback relaunches on viewModelScope, so a result that arrives after the ViewModel is
     * cleared is dropped rather than emitted.
     */
    val listener = object : SignInStore.SignInListener {
        override fun onStart() {
            viewModelScope.launch {
                mutableState.emit(SplashState.Connecting)
            }
        }

        override fun onError(error: String?) {
            viewModelScope.launch {
                mutableState.emit(SplashState.SplashError(error))
            }
        }

        override fun onCancel() {
            viewModelScope.launch {
                mutableState.emit(SplashState.NoConnection)
            }
        }

        // Reached signed out, or signed in with the user's document read.
        override fun onComplete() {
            // Read when the callback runs, not later when the coroutine runs.
            val user = store.auth.currentUser
            viewModelScope.launch {
                // Both conditions are needed, so a signed-in user whose email is not verified also
                // gets Unauthenticated.
                mutableState.emit(if (user != null && user.isEmailVerified) SplashState.GoToMain else SplashState.Unauthenticated)
            }
        }
    }

    sealed class SplashState {
        object Connecting : SplashState()
        object FirstLaunch : SplashState()
        object NoConnection : SplashState()
        object Unauthenticated : SplashState()
        /**
         * The only state that carries data; message may be null, because onError passes its
         * argument on unchanged.
         */
        data class SplashError(val message: String?) : SplashState()
        object GoToMain : SplashState()
    }
}
