/*
 * Hooks the question search fragment into Hilt. A fragment component is built lazily and shared,
 * the context and layout inflater are wrapped around it, the fragment is injected a single time
 * during attach, and view models are created through Hilt's factory. The wrapper and the injected
 * flag are common to both onAttach paths.
 */
package app.profile.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import xyz.valnelix.zakowatt.presentation.fragment.fragment.profile.QuestionSearch;

public abstract class HiltQuestionSearchFragment extends Fragment implements GeneratedComponentManager<Object> {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * Read without the lock on the fast path, so it is volatile; the synchronized block rechecks
     * for null so only one manager is made.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before inject runs, so the nested onAttach(Activity) call during attach does not inject
     * a second time.
     */
    public boolean injected = false;

    public HiltQuestionSearchFragment() {
        super();
    }

    public HiltQuestionSearchFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null before attach, unless the wrapper was built while FragmentGetContextFix was
        // disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    /**
     * A non-null wrapper short-circuits, so the wrapper and the context-fix flag reflect the first
     * base context seen.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        // The base onAttach(Context) forwards to onAttach(Activity) when an activity hosts the
        // fragment, so that overload normally does the injecting.
        super.onAttach(context);
        initContextWrapper();
        // The subclass must be QuestionSearch for this cast to succeed; otherwise
        // ClassCastException is thrown.
        if (!injected) {
            injected = true;
            ((QuestionSearchInjector) generatedComponent()).inject((QuestionSearch) this);
        }
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        final ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // Fails with IllegalStateException when a previous wrapper points at another activity, so
        // an instance cannot move between activities.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((QuestionSearchInjector) generatedComponent()).inject((QuestionSearch) this);
        }
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable final Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation through this clone uses a context wrapper linked to the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt view models get injected dependencies; other view models go to the default factory
        // wrapped here.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
