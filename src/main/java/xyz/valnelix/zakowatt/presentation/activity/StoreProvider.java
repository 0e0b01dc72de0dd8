package xyz.valnelix.zakowatt.presentation.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import ib.a_2;

import jb.i_2;

import t.d;

/**
 * Gives ViewModelLazy the activity's ViewModelStore. Reading it on each invoke ties the ViewModel
 * to this activity's store.
 */
public final class StoreProvider extends i_2 implements a_2 {
    public final ComponentActivity activity;

    public StoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelStore store = this.activity.getViewModelStore();
        d.q(store, "viewModelStore");
        return store;
    }

}
