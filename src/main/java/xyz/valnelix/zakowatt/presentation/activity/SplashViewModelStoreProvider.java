package xyz.valnelix.zakowatt.presentation.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import ib.a_2;

import jb.i_2;

import t.d;

/**
 * Supplies the activity's ViewModelStore, so the model outlives configuration changes and is
 * cleared when the activity finishes for good.
 */
public final class SplashViewModelStoreProvider extends i_2 implements a_2 {
    public final ComponentActivity activity;

    public SplashViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = activity.getViewModelStore();
        d.q(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
