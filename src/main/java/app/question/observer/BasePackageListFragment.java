/*
 * Fragment base that wires Hilt injection into PackageList. On the first attach it wraps the host
 * context, builds a FragmentComponentManager on demand, and injects fields through
 * PackageListInjector. The injected flag keeps that injection to a single run. getContext and
 * onGetLayoutInflater hand out Hilt context wrappers, so views and view models made from this
 * fragment resolve bindings from the fragment component. The casts in onAttach require the
 * concrete subclass to be PackageList.
 */
package app.question.observer;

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

import xyz.valnelix.zakowatt.presentation.fragment.fragment.question.PackageList;

public abstract class BasePackageListFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Created on first attach and kept afterwards; getContext returns it in place of the raw host
     * context.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Read from the host context when the wrapper is made. When true, getContext returns the
     * wrapper even while super.getContext() is null.
     */
    public boolean disableGetContextFix;
    /**
     * volatile so the double-checked locking in generatedComponent publishes a fully built manager
     * to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Both onAttach overloads may run for one attach, so this flag stops the second from injecting
     * again.
     */
    public boolean injected = false;

    public BasePackageListFragment() {}

    public BasePackageListFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Context getContext() {
        // Before attach this returns null rather than a wrapper around a null context, unless
        // Hilt's get-context fix is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    // Lazily wraps the host context so that Hilt can resolve fragment bindings
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // super.getContext() is used here, because this class's getContext calls back into
            // this method.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked check skips the lock once the manager exists. The second check inside the
        // lock stops two threads from each creating one.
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
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Fields are injected on the first attach only. The cast requires the component to
        // implement PackageListInjector and this object to be a PackageList.
        if (!injected) {
            injected = true;
            ((PackageListInjector)generatedComponent())
                .injectPackageList((PackageList)this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // On first attach contextWrapper is null and the check passes. Later, it fails if the
        // activity differs from the one the kept wrapper was built for.
        Preconditions
            .checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((PackageListInjector)generatedComponent())
                .injectPackageList((PackageList)this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a wrapped context lets views inflated by this fragment reach
        // the fragment's Hilt component.
        return localInflater
            .cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is passed through DefaultViewModelFactories so view models are created
        // through it.
        return DefaultViewModelFactories
            .getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
