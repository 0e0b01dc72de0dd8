package app.ui

import android.view.View
import com.google.android.material.color.MaterialColors

/** The colour that the theme attribute gives in the view's context. */
fun resolveColor(view: View, attr: Int): Int = MaterialColors.getColor(view, attr)
