package app.component;

/**
 * Interfaces served by ActivityRetainedComponentImpl, which supplies every method.
 */
public abstract class ActivityRetainedComponentBase implements ga.a_2, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, la.a_2 {
}
