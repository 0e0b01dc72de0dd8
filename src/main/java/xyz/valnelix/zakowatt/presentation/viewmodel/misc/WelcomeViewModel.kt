/*
 * Drives a Google sign-up screen. signIn sets state to Loading and hands the account to
 * SignUpStore along with listener. Each of the listener's four callbacks emits one result
 * AuthState for the UI to observe.
 */
package xyz.valnelix.zakowatt.presentation.viewmodel.misc

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.SignUpStore
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class WelcomeViewModel(
    private val store: SignUpStore
) : ViewModel() {

    /**
     * Starts at Initial, and only signIn and the listener callbacks change it. A StateFlow keeps
     * just its latest value, so a late collector sees only the last outcome.
     */
    private val mutableState = MutableStateFlow<AuthState>(AuthState.Initial)
    val state = mutableState.asStateFlow()

    /** Shows the loading state and signs the Google account up through the store. */
    fun signIn(account: GoogleSignInAccount) {
        viewModelScope.launch {
            mutableState.emit(AuthState.Loading)
        }
        store.signUp(account, listener)
    }

    /**
     * Public so that signIn can pass it to the store. Each callback emits through viewModelScope,
     * so a result arriving after the ViewModel is cleared is dropped with the cancelled scope.
     */
    val listener = object : SignUpStore.SignUpListener {
        override fun onSuccess() {
            viewModelScope.launch {
                mutableState.emit(AuthState.Success)
            }
        }

        override fun onAuthFailure(message: String?) {
            viewModelScope.launch {
                mutableState.emit(AuthState.AuthFailure(message))
            }
        }

        override fun onDocumentFailure(message: String?) {
            viewModelScope.launch {
                mutableState.emit(AuthState.DocumentFailure(message))
            }
        }

        override fun onDocumentNotExist() {
            viewModelScope.launch {
                mutableState.emit(AuthState.DocumentNotExist)
            }
        }
    }

    /**
     * AuthFailure and DocumentFailure carry the store's message, which may be null; the other
     * states are singletons.
     */
    sealed class AuthState {
        object Initial : AuthState()
        object Success : AuthState()
        object Loading : AuthState()
        object DocumentNotExist : AuthState()

        data class AuthFailure(val message: String?) : AuthState()
        data class DocumentFailure(val message: String?) : AuthState()
    }
}
