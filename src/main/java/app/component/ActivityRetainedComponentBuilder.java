/*
 * Creates a retained component from the singleton component given at construction. Each build()
 * call returns a new instance.
 */
package app.component;

public final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    public final SingletonComponentImpl singletonComponent;

    public ActivityRetainedComponentBuilder(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public final ActivityRetainedComponentImpl build() {
        return new ActivityRetainedComponentImpl(singletonComponent);
    }
}
