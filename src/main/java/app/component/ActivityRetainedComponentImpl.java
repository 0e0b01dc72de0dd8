/*
 * Holds state that outlives a single activity instance: one lifecycle object, cached on first use,
 * and the singleton component from which every activity builder it hands out is made.
 */
package app.component;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent = this;

    public Provider<dagger.hilt.android.ActivityRetainedLifecycle> lifecycleProvider;

    public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;

        initialize();
    }

    private void initialize() {
        // DoubleCheck makes getActivityRetainedLifecycle return the same lifecycle object on every
        // call for this component.
        this.lifecycleProvider = DoubleCheck.provider(new ActivityRetainedLifecycleProvider<>());
    }

    @Override
    public final dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
        // Passes this retained component, so activities built from it share its lifecycle and the
        // singleton.
        return new ActivityComponentBuilder(singletonComponent, activityRetainedComponent);
    }

    @Override
    public final dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return lifecycleProvider.get();
    }

    public static final class ActivityRetainedLifecycleProvider<T> implements Provider<T> {
        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
        }
    }
}
