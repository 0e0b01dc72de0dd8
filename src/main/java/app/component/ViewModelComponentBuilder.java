package app.component;

import androidx.lifecycle.SavedStateHandle;

public final class ViewModelComponentBuilder implements ia.d {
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

    /**
     * The view-model component is the class named ViewModelFactoryImpl.
     */
    @Override
    public final ViewModelFactoryImpl build() {
        return new ViewModelFactoryImpl(singletonComponent, activityRetainedComponent, savedStateHandle);
    }
}
