package xyz.valnelix.zakowatt.presentation.fragment.fragment.random;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import ib.Producer;

import jb.Lambda;

import t.Intrinsics;

/**
 * Chooses the factory used to create the ViewModel.
 */
public final class RandomPick$FactoryProducer extends Lambda implements Producer {

  public final Producer ownerProducer;
    public final Fragment fragment;

    public RandomPick$FactoryProducer(Producer $ownerProducer, Fragment $fragment) {
        super(0);
        this.ownerProducer = $ownerProducer;
        this.fragment = $fragment;
    }

  @Override
  public final Object invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        Object ownerProducer2 = this.ownerProducer.invoke();
        // Prefer the owner's default factory. Fall back to the fragment's own when the owner has
        // none or returns null. With the fragment as owner, both branches draw on the same
        // fragment.
        if (ownerProducer2 instanceof HasDefaultViewModelProviderFactory) {
            defaultViewModelProviderFactory = ((HasDefaultViewModelProviderFactory) ownerProducer2).getDefaultViewModelProviderFactory();
        } else {
            defaultViewModelProviderFactory = null;
        }
        if (defaultViewModelProviderFactory == null) {
            defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
        }
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "(ownerProducer() as? Has…tViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }

}
