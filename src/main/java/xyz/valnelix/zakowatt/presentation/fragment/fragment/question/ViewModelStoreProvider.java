package xyz.valnelix.zakowatt.presentation.fragment.fragment.question;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import function.Producer;

import runtime.LambdaBase;

public final class ViewModelStoreProvider extends LambdaBase implements Producer {
    public final Producer ownerProducer;

    public ViewModelStoreProvider(Producer ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        // The store is looked up on every call, not at construction. The owner must be a
        // ViewModelStoreOwner, or the cast fails.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        return viewModelStore;
    }
}
