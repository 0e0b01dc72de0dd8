/*
 * Holds the options for an image dialog and is Parcelable, so it can be passed in a Bundle.
 */
package xyz.valnelix.zakowatt.data.model.options

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

/**
 * imageResId defaults to -1, and the text fields default to null.
 */
@Parcelize
data class ImageDialogOptionsModel(
    @DrawableRes val imageResId: Int = -1,
    val header: String? = null,
    var body: String? = null,
    var positiveButton: String? = null,
    var negativeButton: String? = null,
    val dismiss: Boolean = true
): Parcelable
