/*
 * Top-level helpers that the Java screens call through UiExtensionsKt: visibility toggles, guarded
 * navigation, reading and flagging text fields, the view model's scope, and the cached user name.
 */
package app.ui

import android.content.SharedPreferences
import android.content.res.Resources
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.CoroutineScope
import xyz.valnelix.zakowatt.R

/**
 * Navigates only when the current destination knows the action, so a second tap that arrives
 * after the first one already left the screen is ignored.
 */
fun navigateSafely(navController: NavController, directions: NavDirections) {
    if (navController.currentDestination?.getAction(directions.actionId) != null) {
        navController.navigate(directions)
    }
}

fun show(view: View) {
    view.visibility = View.VISIBLE
}

fun hide(view: View) {
    // GONE also frees the view's layout space, unlike INVISIBLE.
    view.visibility = View.GONE
}

/** The text typed into the field, or an empty string when it has none. */
fun getText(field: TextInputLayout): String = field.editText?.text?.toString() ?: ""

/**
 * Sets the error text and moves focus to the field, so the user lands on the empty entry.
 */
fun showEmptyError(field: TextInputLayout) {
    field.error = field.context.getString(R.string.field_empty_error)
    field.requestFocus()
}

/**
 * The scope is cancelled when the view model is cleared.
 */
fun getViewModelScope(model: ViewModel): CoroutineScope = model.viewModelScope

/** The user name cached at sign-in under "userName", or the default name. */
fun getUserName(preferences: SharedPreferences, resources: Resources): String =
    preferences.getString("userName", null) ?: resources.getString(R.string.default_user_name)
