/*
 * Base fragment that connects the random pick screen to Hilt dependency injection. It lazily
 * creates one component manager and wraps the attach context, so that getContext and inflated
 * views both see the injection context. It injects RandomPick's fields once, on the first attach.
 * The concrete class must be RandomPick, because injection casts this to that type. View models
 * obtained through the default factory go through Hilt's fragment factory.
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

import xyz.valnelix.zakowatt.presentation.fragment.fragment.random.RandomPick;

public abstract class HiltRandomPickFragment extends Fragment
        implements GeneratedComponentManager {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean disableGetContextFix;

    public HiltRandomPickFragment() {
        super();
    }

    public HiltRandomPickFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Volatile so that the double-checked creation in generatedComponent hands other threads a
     * fully built manager.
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
                // Checked again under the lock, so two threads that both pass the first check
                // still create only one manager.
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
        // Before attach this returns null, unless initContextWrapper set disableGetContextFix from
        // FragmentGetContextFix. In that case a wrapper is still handed out.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public final void initContextWrapper() {
        // Made once; later attaches reuse it, and this is the wrapper the activity check in
        // onAttach(Activity) compares against.
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the same base context at the moment the wrapper is made, so getContext's
            // null rule depends on the first attach.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // The flag limits injection to one pass, even though both onAttach overloads may run for a
        // single attach and the fragment may be attached again.
        if (!injected) {
            injected = true;
            ((RandomPickInjector) generatedComponent())
                    .inject((RandomPick) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained fragment must not be attached to a different activity.
        // Throws when a wrapper from an earlier attach belongs to a different activity than this
        // one.
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((RandomPickInjector) generatedComponent())
                    .inject((RandomPick) this);
        }
    }

    /**
     * Set by whichever onAttach runs first and never reset.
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
        // Hands the fragment's usual factory to Hilt, which returns the factory actually used for
        // view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
