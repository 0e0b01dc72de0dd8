package xyz.valnelix.zakowatt.data.model.misc

/**
 * One page of the boarding walkthrough: its picture (a drawable) and its title and body (strings).
 */
data class BoardingModel(
    val picture: Int,
    val title: Int,
    val body: Int
)
