// Stands in for androidx.fragment.app.FragmentViewModelLazyKt under the invented name viewmodels.ViewModelLazies:
// the four-argument createViewModelLazy is hidden from Java, so this hands on to the five-argument one.
package viewmodels;

import androidx.fragment.app.Fragment;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

public final class ViewModelLazies {
    public static Lazy createViewModelLazy(Fragment fragment, KClass viewModelClass, Function0 storeProducer, Function0 factoryProducer) {
        return androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(fragment, viewModelClass, storeProducer,
                fragment::getDefaultViewModelCreationExtras, factoryProducer);
    }
}
