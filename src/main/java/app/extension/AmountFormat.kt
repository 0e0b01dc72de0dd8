package app.extension

import java.text.NumberFormat

/** An amount of balance as the user's locale writes it. */
fun Long.formatAmount(): String = NumberFormat.getIntegerInstance().format(this)
