/*
 * A Kotlin Function0 that holds only ownerProducer. Each invoke resolves the owner again and
 * returns its ViewModelStore once a Kotlin null check has passed.
 */
package xyz.valnelix.zakowatt.presentation.fragment.fragment.random;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Yields the owner's ViewModelStore each time it is invoked.
 */
public final class RandomSolveStoreProducer extends Lambda implements Function0 {

    public RandomSolveStoreProducer(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        // The owner must be a ViewModelStoreOwner. Anything else fails this cast with
        // ClassCastException.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        // Throws with this text as the message if the owner hands back a null store.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    /**
     * Declared below the methods yet set in the constructor, so it is ready before any invoke.
     */
    public final Function0 ownerProducer;
}
