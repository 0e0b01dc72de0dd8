/*
 * Maps a Firestore settings document; the ID comes from the document itself.
 */
package xyz.valnelix.zakowatt.data.model.misc

import com.google.firebase.firestore.DocumentId

data class SettingsModel(
    @field:DocumentId var id: String? = null,
    val packagePrice: Long = 990L
)
