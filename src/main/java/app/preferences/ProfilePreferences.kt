/*
 * Sends a partial update of the user's fields and reports the outcome to the listener; only a
 * successful update touches the cached name.
 */
package app.preferences

import android.content.SharedPreferences
import task.BaseTask
import updateuser.UpdateUserTask

/**
 * Updates fields of the user's document, keyed by e-mail, and keeps the name cached under
 * "userName" (shown by the menu) in step with the server.
 */
class ProfilePreferences(private val preferences: SharedPreferences) : BaseTask(), UpdateUserTask {

    override fun invoke(uid: String, data: Map<String, Any>, listener: UpdateUserTask.ProfileUpdateListener) {
        users.document(uid).update(data)
            .addOnSuccessListener {
                (data["name"] as? String)?.let { preferences.edit().putString("userName", it).apply() }
                listener.onSuccess()
            }
            .addOnFailureListener { listener.onFailure() }
    }
}
