package xyz.valnelix.zakowatt.data.model.misc

import androidx.annotation.StringRes

/**
 * Both fields are string resource IDs, so equality compares IDs, not text.
 */
data class RandomPickModel(
    @StringRes val id: Int,
    @StringRes val name: Int
)
