/*
 * A Kotlin Function0 that resolves a ViewModelProvider.Factory on each invoke, starting from the
 * owner that ownerProducer supplies at that moment. The chosen factory goes through a Kotlin null
 * check before it is returned, so a caller never receives null from here.
 */
package xyz.valnelix.zakowatt.presentation.fragment.fragment.random;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Chooses the factory used to create the ViewModel.
 */
public final class RandomPickFactoryProducer extends Lambda implements Function0 {

    public final Function0 ownerProducer;
    public final Fragment fragment;

    public RandomPickFactoryProducer(Function0 ownerProducer, Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        // Asked anew on every invoke; nothing from an earlier call is kept.
        Object owner = this.ownerProducer.invoke();
        // Prefer the owner's default factory. Fall back to the fragment's own when the owner has
        // none or returns null. With the fragment as owner, both branches draw on the same
        // fragment.
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            defaultViewModelProviderFactory = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory();
        } else {
            defaultViewModelProviderFactory = null;
        }
        if (defaultViewModelProviderFactory == null) {
            defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
        }
        // Throws with this text as the message if the factory is still null after the fallback, so
        // the failure points here rather than at a later use of the factory.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "(ownerProducer() as? Has…tViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }

}
