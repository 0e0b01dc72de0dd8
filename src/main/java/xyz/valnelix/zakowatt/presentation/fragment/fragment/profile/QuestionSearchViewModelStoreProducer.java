/*
 * Calls ownerProducer each time it is invoked and returns the ViewModelStore of the owner it gets,
 * storing nothing but the producer.
 */
package xyz.valnelix.zakowatt.presentation.fragment.fragment.profile;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The owner must implement ViewModelStoreOwner, or this cast fails. For a Fragment it throws
 * IllegalStateException if it is read while detached.
 */
public final class QuestionSearchViewModelStoreProducer extends Lambda implements Function0 {
    /**
     * Resolved only inside invoke, never at construction.
     */
    public final Function0 ownerProducer;

    public QuestionSearchViewModelStoreProducer(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        return ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
    }
}
