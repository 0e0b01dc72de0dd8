/*
 * Gathers the parent components for a fragment-level component and builds it. All three parents
 * are fixed at construction, and fragment() records the fragment and returns the builder for
 * chaining.
 */
package app.component;

import androidx.fragment.app.Fragment;

public final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public final ActivityComponentImpl activityComponent;

    public Fragment fragment;

    public FragmentComponentBuilder(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final FragmentComponentBuilder fragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    @Override
    public final FragmentComponentImpl build() {
        // Each call builds a new component over the same singleton, retained and activity
        // components.
        return new FragmentComponentImpl(singletonComponent, activityRetainedComponent, activityComponent);
    }

}
