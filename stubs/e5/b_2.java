// Stands in for an R8-merged helper class under the obfuscated name e5.b_2: H0 is androidx.lifecycle.ViewModelKt.getViewModelScope.
package e5;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

public final class b_2 {
    // com.google.android.exoplayer2.util.Assertions.checkArgument.
    public static void t(boolean expression) {
        com.google.android.exoplayer2.util.Assertions.checkArgument(expression);
    }

    public static CoroutineScope H0(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
