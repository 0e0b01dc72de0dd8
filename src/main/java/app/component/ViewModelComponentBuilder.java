/*
 * Collects the saved-state handle for one view-model component and builds it over the singleton
 * and retained components fixed at construction.
 */
package app.component;

import androidx.lifecycle.SavedStateHandle;

public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public SavedStateHandle savedStateHandle;

    public ViewModelComponentBuilder(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public final ViewModelComponentImpl build() {
        // Each call makes a new component with the handle last set, or null if savedStateHandle()
        // was never called.
        return new ViewModelComponentImpl(singletonComponent, activityRetainedComponent, savedStateHandle);
    }
}
