/*
 * Fragment base that sets up Hilt injection for QuestionSolve. Attaching wraps the host context
 * and makes the component manager on demand. It then injects fields once through
 * QuestionSolveInjector. The wrapped context is also used by the layout inflater and the default
 * view-model factory, so everything the screen builds resolves against the fragment component. The
 * casts assume the concrete subclass is QuestionSolve.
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

import xyz.valnelix.zakowatt.presentation.fragment.fragment.question.QuestionSolve;

public abstract class BaseQuestionSolveFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Kept after the first attach; returned by getContext instead of the plain host context.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Taken from the host context when the wrapper is built. If set, getContext skips its null
     * check before attach.
     */
    public boolean disableGetContextFix;
    /**
     * volatile makes the lazily built manager visible to every thread once the locked block
     * assigns it.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards injection so only the first of the onAttach overloads to run injects fields.
     */
    public boolean injected = false;

    public BaseQuestionSolveFragment() {}

    public BaseQuestionSolveFragment(int contentLayoutId) {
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
            // Calls super.getContext() directly, since the overridden getContext would call back
            // into this method.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The second null check under componentLock keeps two threads from building separate
        // managers.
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
        // The component must implement QuestionSolveInjector and this object must be a
        // QuestionSolve, or the casts throw ClassCastException.
        if (!injected) {
            injected = true;
            ((QuestionSolveInjector)generatedComponent())
                .injectQuestionSolve((QuestionSolve)this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The check passes when no wrapper exists yet. It also passes when the wrapper was built
        // for this same activity; any other activity fails it.
        Preconditions
            .checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((QuestionSolveInjector)generatedComponent())
                .injectQuestionSolve((QuestionSolve)this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a Hilt wrapper, so inflated views can get bindings from this
        // fragment's component.
        return localInflater
            .cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wrapping the default factory makes view models requested by this fragment go through
        // Hilt's factory.
        return DefaultViewModelFactories
            .getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
