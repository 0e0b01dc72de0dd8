/*
 * Contract for a partial user update: data maps field names to their new values, and the listener
 * reports success or failure.
 */
package updateuser

/** Writes fields of one user's document; the app's implementation is app.preferences.ProfilePreferences. */
interface UpdateUserTask {

    fun invoke(uid: String, data: Map<String, Any>, listener: ProfileUpdateListener)

    interface ProfileUpdateListener {
        fun onSuccess()

        fun onFailure()
    }
}
