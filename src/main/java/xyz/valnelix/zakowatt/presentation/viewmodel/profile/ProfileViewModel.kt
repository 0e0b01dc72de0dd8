/*
 * Loads and edits the signed-in user's profile. The constructor fetches the user through
 * GetUserTask, and updateUser writes fields through UpdateUserTask; both tasks report back through
 * listener objects. Those listeners replace the ProfileState in state and send one-time outcomes
 * as ProfileEvent values down events. The listeners are declared before init because property
 * initializers run in textual order, and init passes getUserListener.
 */
package xyz.valnelix.zakowatt.presentation.viewmodel.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.auth.FirebaseAuth
import getuser.GetUserTask
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import updateuser.UpdateUserTask
import xyz.valnelix.zakowatt.data.model.user.UserModel

class ProfileViewModel(
    getUserTask: GetUserTask,
    private val updateUserTask: UpdateUserTask
) : ViewModel() {

    /**
     * Starts with getUserLoading true because init begins the fetch at once. The empty UserModel
     * is what the screen holds until onSuccess replaces it.
     */
    private val mutableState = MutableStateFlow(
        ProfileState(
            user = UserModel(),
            getUserLoading = true,
            updateUserLoading = false
        )
    )
    val state = mutableState

    /**
     * Built with the default capacity, so it is a rendezvous channel: send suspends until a
     * collector of eventsFlow takes the event. receiveAsFlow hands each event to one collector
     * only.
     */
    val events = Channel<ProfileEvent>(onUndeliveredElement = { })
    val eventsFlow = events.receiveAsFlow()

    private val getUserListener = object : GetUserTask.GetUserListener {
        override fun onSuccess(user: UserModel) {
            viewModelScope.launch {
                mutableState.emit(
                    ProfileState(
                        user = user,
                        getUserLoading = false,
                        updateUserLoading = false
                    )
                )
            }
        }

        // Emits through withUpdateUserLoading(false), so both flags end false before the event is
        // sent; for example, (user, true, false) becomes (user, false, false).
        override fun onFailure() {
            viewModelScope.launch {
                mutableState.emit(mutableState.value.withUpdateUserLoading(false))
                events.send(ProfileEvent.Navigate)
            }
        }

        override fun onError() {
            viewModelScope.launch {
                mutableState.emit(mutableState.value.withUpdateUserLoading(false))
                events.send(ProfileEvent.ShowError)
            }
        }
    }

    private val updateUserListener = object : UpdateUserTask.ProfileUpdateListener {
        override fun onSuccess() {
            viewModelScope.launch {
                mutableState.emit(mutableState.value.withUpdateUserLoading(false))
                events.send(ProfileEvent.UpdateSuccess)
            }
        }

        override fun onFailure() {
            viewModelScope.launch {
                mutableState.emit(mutableState.value.withUpdateUserLoading(false))
                events.send(ProfileEvent.ShowError)
            }
        }
    }

    init {
        // Only a signed-in, non-anonymous user has a profile to load
        val user = FirebaseAuth.getInstance().currentUser
        // Otherwise nothing is requested, and the get-user failure path clears loading and leaves.
        if (user != null && !user.isAnonymous) {
            getUserTask.invoke(
                uid = user.email!!,
                listener = getUserListener
            )
        } else viewModelScope.launch { GetUserFailureHandler(this@ProfileViewModel)() }
    }

    /** Started by UpdateUserAction: writes the given fields to the signed-in user's document. */
    suspend fun updateUser(data: Map<String, Any>) {
        val user = FirebaseAuth.getInstance().currentUser
        if (user == null || user.isAnonymous) return UpdateUserFailureHandler(this)()
        // Only updateUserLoading turns true here, while user and getUserLoading are kept. The
        // update listener's callbacks turn it back off.
        mutableState.emit(mutableState.value.copy(updateUserLoading = true))
        updateUserTask.invoke(uid = user.email!!, data = data, listener = updateUserListener)
    }

    sealed class ProfileEvent {
        object ShowError : ProfileEvent()
        object Navigate : ProfileEvent()
        object UpdateSuccess : ProfileEvent()
    }

    data class ProfileState(
        val user: UserModel,
        val getUserLoading: Boolean,
        val updateUserLoading: Boolean
    ) {
        /**
         * Also clears getUserLoading, so any result from either task ends the initial-load flag.
         */
        fun withUpdateUserLoading(loading: Boolean) =
            copy(
                getUserLoading = false,
                updateUserLoading = loading
            )
    }
}
