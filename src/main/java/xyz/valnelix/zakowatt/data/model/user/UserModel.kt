package xyz.valnelix.zakowatt.data.model.user

import com.google.firebase.firestore.DocumentId

/**
 * A user's document, keyed by the user's e-mail. Defaults allow a no-argument constructor; a new
 * user starts with a zero balance.
 */
data class UserModel(
    @field:DocumentId var id: String? = null,
    var uid: String = "",
    var mail: String = "",
    var name: String = "",
    var surname: String = "",
    var balance: Long = 0L
)
