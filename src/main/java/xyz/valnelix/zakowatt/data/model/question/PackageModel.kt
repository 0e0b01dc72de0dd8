/*
 * Describes a question package that is read from Firestore and passed between screens as a
 * Parcelable.
 */
package xyz.valnelix.zakowatt.data.model.question

import android.os.Parcelable
import com.google.firebase.firestore.DocumentId
import com.google.firebase.firestore.ServerTimestamp
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so Firestore can build it through the no-argument constructor; id
 * comes from the document ID.
 */
@Parcelize
data class PackageModel(
    @field:DocumentId var id: String = "",
    var name: String = "",
    var description: String = "",
    var ordinance: Int = 0,
    var free: Boolean = false,
    @field:ServerTimestamp var timestamp: Date = Date()
): Parcelable
