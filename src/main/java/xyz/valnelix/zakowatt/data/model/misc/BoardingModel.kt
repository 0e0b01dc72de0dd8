package xyz.valnelix.zakowatt.data.model.misc

/**
 * Three Int fields with no resource annotation, so lint checks none of them.
 */
data class BoardingModel(
    val picture: Int,
    val title: Int,
    val body: Int
)
