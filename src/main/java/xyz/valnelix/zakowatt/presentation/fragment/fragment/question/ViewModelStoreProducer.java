/*
 * Returns the ViewModelStore of whatever owner the wrapped producer yields on each call; the cast
 * throws ClassCastException when that object is not a ViewModelStoreOwner.
 */
package xyz.valnelix.zakowatt.presentation.fragment.fragment.question;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProducer extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public ViewModelStoreProducer(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        return ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
    }
}
