package app.component;

public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
    public final SingletonComponentImpl singletonComponent;
    /**
     * Self reference passed to ActivityComponentBuilder so every activity component shares this
     * retained parent.
     */
    public final ActivityRetainedComponentImpl activityRetainedComponent = this;

    public xa.a_2 lifecycleProvider;

    public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;

        initialize();
    }

    private void initialize() {
        this.lifecycleProvider = ma.a_2.a(new ActivityRetainedLifecycleProvider<>());
    }

    @Override
    public final ia.a_2 activityComponentBuilder() {
        return new ActivityComponentBuilder(singletonComponent, activityRetainedComponent);
    }

    @Override
    public final dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // The provider field is raw, so its result has to be cast to the lifecycle type.
        return (dagger.hilt.android.ActivityRetainedLifecycle) lifecycleProvider.get();
    }

    /**
     * Returns a new lifecycle object on each get().
     */
    public static final class ActivityRetainedLifecycleProvider<T> implements xa.a_2<T> {
        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
        }
    }
}
