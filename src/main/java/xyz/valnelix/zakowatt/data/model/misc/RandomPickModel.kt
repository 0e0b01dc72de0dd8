package xyz.valnelix.zakowatt.data.model.misc

import androidx.annotation.StringRes

/**
 * id is the level's number and name its string resource ID, so equality compares IDs, not text.
 */
data class RandomPickModel(
    val id: Int,
    @StringRes val name: Int
)
