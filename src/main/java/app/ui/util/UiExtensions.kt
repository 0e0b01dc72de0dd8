/*
 * View helpers; hide uses GONE, so a hidden view also frees its layout space, and snackbars use
 * LENGTH_LONG.
 */
package app.ui.util

import android.view.View
import com.google.android.material.snackbar.Snackbar

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.showSnackbar(message: String) {
    Snackbar.make(this, message, Snackbar.LENGTH_LONG).show()
}
