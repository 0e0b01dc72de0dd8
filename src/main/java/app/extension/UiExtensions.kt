/*
 * Clears a text field's error, and returns the view model's scope, whose coroutines are cancelled
 * when the view model is cleared.
 */
package app.extension

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.CoroutineScope

fun clearError(field: TextInputLayout) {
    field.error = null
}

fun getViewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
