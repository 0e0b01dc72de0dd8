package xyz.valnelix.zakowatt.presentation.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import ib.a_2;

import jb.i_2;

import t.d;

/**
 * Gives ViewModelLazy the activity's default ViewModelProvider.Factory. The factory is read again
 * on every invoke.
 */
public final class DefaultFactoryProvider extends i_2 implements a_2 {
    public final ComponentActivity activity;

    public DefaultFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Read on call, not in the constructor.
        ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
        d.q(factory, "defaultViewModelProviderFactory");
        return factory;
    }

}
