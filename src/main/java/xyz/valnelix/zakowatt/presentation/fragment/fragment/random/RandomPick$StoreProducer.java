package xyz.valnelix.zakowatt.presentation.fragment.fragment.random;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import ib.Producer;

import jb.Lambda;

import t.Intrinsics;

/**
 * Yields the owner's ViewModelStore each time it is invoked.
 */
public final class RandomPick$StoreProducer extends Lambda implements Producer {

    public RandomPick$StoreProducer(Producer $ownerProducer) {
        super(0);
        this.ownerProducer = $ownerProducer;
    }

    @Override
    public final Object invoke() {
        // The owner must be a ViewModelStoreOwner. Anything else fails this cast with
        // ClassCastException.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public final Producer ownerProducer;
}
