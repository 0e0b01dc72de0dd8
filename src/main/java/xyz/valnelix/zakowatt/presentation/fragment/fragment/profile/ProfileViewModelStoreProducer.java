/*
 * A no-argument Kotlin function that calls ownerProducer on each invoke and returns that owner's
 * ViewModelStore. The store therefore always belongs to whatever owner the producer yields at that
 * moment.
 */
package xyz.valnelix.zakowatt.presentation.fragment.fragment.profile;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProfileViewModelStoreProducer extends Lambda implements Function0 {
    /**
     * Held but not invoked at construction; the owner is resolved only when invoke runs.
     */
    public final Function0 ownerProducer;

    public ProfileViewModelStoreProducer(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        // The owner must implement ViewModelStoreOwner, or this cast fails. A Fragment does, but
        // it throws IllegalStateException if it is read while detached.
        return ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
    }
}
