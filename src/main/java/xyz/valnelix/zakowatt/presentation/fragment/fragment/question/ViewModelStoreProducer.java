package xyz.valnelix.zakowatt.presentation.fragment.fragment.question;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import functions.Function0;

import jvm.Lambda;

public final class ViewModelStoreProducer extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public ViewModelStoreProducer(Function0 function0) {
        super(0);

        this.ownerProducer = function0;
    }

    @Override
    public final Object invoke() {
        // The owner must implement ViewModelStoreOwner, or this cast throws ClassCastException.
        // The store is looked up only when the lazy value is first needed.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        return viewModelStore;
    }
}
