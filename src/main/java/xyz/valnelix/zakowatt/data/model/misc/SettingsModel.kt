package xyz.valnelix.zakowatt.data.model.misc

import c9.c_2

/**
 * Defaults allow a no-argument constructor; packagePrice falls back to 990 when omitted.
 */
data class SettingsModel(
    @field:c_2 var id: String? = null,
    val packagePrice: Long = 990L
)
