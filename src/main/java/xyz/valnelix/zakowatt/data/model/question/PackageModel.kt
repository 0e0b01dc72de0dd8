package xyz.valnelix.zakowatt.data.model.question

import android.os.Parcelable
import c9.c_2
import c9.r_2
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, giving a no-argument constructor; timestamp defaults to construction
 * time.
 */
@Parcelize
data class PackageModel(
    @field:c_2 var id: String = "",
    var name: String = "",
    var description: String = "",
    var ordinance: Int = 0,
    var free: Boolean = false,
    @field:r_2 var timestamp: Date = Date()
): Parcelable
