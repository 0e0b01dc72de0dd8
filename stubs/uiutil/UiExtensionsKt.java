// Stands in for androidx.lifecycle.ViewModelKt.getViewModelScope under the invented name uiutil.UiExtensionsKt.
package uiutil;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

public final class UiExtensionsKt {
    public static CoroutineScope viewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
