/*
 * Fetches one user document by the key it is given and maps the outcome onto the listener's three
 * callbacks.
 */
package app.usecase

import getuser.GetUserTask
import task.BaseTask
import xyz.valnelix.zakowatt.data.model.user.UserModel

/** Reads the user's document from the users collection, keyed by e-mail. */
class ProfileUseCase : BaseTask(), GetUserTask {

    override fun invoke(uid: String, listener: GetUserTask.GetUserListener) {
        users.document(uid).get()
            .addOnSuccessListener { snapshot ->
                val user = if (snapshot.exists()) snapshot.toObject(UserModel::class.java) else null
                // A missing document and one that toObject cannot map both end in onFailure;
                // onError is kept for a failed request.
                if (user == null) listener.onFailure() else listener.onSuccess(user)
            }
            .addOnFailureListener { listener.onError() }
    }
}
