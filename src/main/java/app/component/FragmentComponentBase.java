package app.component;

/**
 * Abstract base listing the interfaces a fragment-level component must implement.
 */
public abstract class FragmentComponentBase implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, la.a_2 {
}
