/*
 * Returns the view-model store of whatever the owner producer yields, calling the producer again
 * on every call; the cast throws ClassCastException if the producer returns something that is not
 * a ViewModelStoreOwner.
 */
package xyz.valnelix.zakowatt.presentation.fragment.fragment.question;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public ViewModelStoreProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        return ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
    }
}
