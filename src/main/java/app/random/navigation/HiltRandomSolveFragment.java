/*
 * Base fragment that connects the random solve screen to Hilt. On first attach it wraps the host
 * context, creates the component manager on demand and injects RandomSolve's fields a single time.
 * Inflaters are cloned onto the wrapper, so views share that context. Because inject receives a
 * cast of this, the concrete class must be RandomSolve. The default view model factory is passed
 * through Hilt's fragment factory.
 */
package app.random.navigation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import xyz.valnelix.zakowatt.presentation.fragment.fragment.random.RandomSolve;

public abstract class HiltRandomSolveFragment extends Fragment
        implements GeneratedComponentManager {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean disableGetContextFix;

    public HiltRandomSolveFragment() {
        super();
    }

    public HiltRandomSolveFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Volatile and paired with componentLock, so a thread that reads a non-null manager sees it
     * fully constructed.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Returns the component, creating its manager on first use.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second null check inside the lock keeps concurrent first calls from building
                // two managers.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    // Make sure getContext() returns the injected Context.
    @Override
    public final Context getContext() {
        // Returns null until attached, unless disableGetContextFix was set from
        // FragmentGetContextFix when the wrapper was made.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public final void initContextWrapper() {
        // The wrapper is built only once; a later attach to another activity trips the check in
        // onAttach(Activity) rather than replacing it.
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Captured together with the wrapper from the first base context and not updated
            // afterwards.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Guarded so injection happens once per instance, even when onAttach(Context) and
        // onAttach(Activity) both run for the same attach.
        if (!injected) {
            injected = true;
            ((RandomSolveInjector) generatedComponent())
                    .inject((RandomSolve) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained fragment must not be attached to a different activity.
        // Fails when a wrapper from a previous attach points at an activity other than this one.
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((RandomSolveInjector) generatedComponent())
                    .inject((RandomSolve) this);
        }
    }

    /**
     * Flipped before inject runs and never cleared.
     */
    public boolean injected = false;

    // Views inflated by this fragment get the Hilt context wrapper.
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the fragment's own default factory into Hilt's, and the result serves view model
        // lookups by default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
