/*
 * A no-argument Kotlin function that resolves a ViewModelProvider.Factory. On each invoke it asks
 * ownerProducer for an owner and takes that owner's default factory when it offers one. Otherwise
 * it uses the stored fragment's default factory. Nothing is cached, so every invoke repeats the
 * whole lookup.
 */
package xyz.valnelix.zakowatt.presentation.fragment.fragment.profile;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Picks the factory used to build ProfileViewModel. The owner's default factory comes first.
 */
public final class ProfileViewModelFactoryProducer extends Lambda implements Function0 {
    public final Function0 ownerProducer;
    public final Fragment fragment;

    public ProfileViewModelFactoryProducer(Function0 ownerProducer, Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The owner is fetched afresh here, so a producer that returns different objects over time
        // changes which factory is chosen.
        Object owner = this.ownerProducer.invoke();
        ViewModelProvider.Factory factory = null;
        HasDefaultViewModelProviderFactory factoryOwner;
        // A Fragment owner always passes this check, so the fallback below runs only when its
        // factory is null.
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        } else {
            factoryOwner = null;
        }

        if (factoryOwner != null) {
            factory = factoryOwner.getDefaultViewModelProviderFactory();
        }
        // Fall back to the fragment's own factory when the owner has none.
        if (factory == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }

        // Returned as it is; this method adds no null check.
        return factory;
    }
}
