/*
 * Lookup contract: invoke takes a document key and answers only through the listener, so callers
 * get no return value.
 */
package getuser

import xyz.valnelix.zakowatt.data.model.user.UserModel

/** Reads one user's document; the app's implementation is app.usecase.ProfileUseCase. */
interface GetUserTask {

    /**
     * ProfileUseCase passes uid straight through as the document key.
     */
    fun invoke(uid: String, listener: GetUserListener)

    interface GetUserListener {
        fun onSuccess(user: UserModel)

        /** The document does not exist or cannot be read as a user. */
        fun onFailure()

        /** The request itself failed. */
        fun onError()
    }
}
