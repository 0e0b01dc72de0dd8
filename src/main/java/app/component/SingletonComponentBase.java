package app.component;

/**
 * Interfaces served by SingletonComponentImpl, including AppInjector for the App instance.
 */
public abstract class SingletonComponentBase implements dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, la.a_2, AppInjector {
}
