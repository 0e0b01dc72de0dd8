package xyz.valnelix.zakowatt.presentation.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import ib.a_2;

import jb.i_2;

import t.d;

/**
 * Supplies the activity's default factory to ViewModelLazy. It is called only when the model is
 * first requested, after the activity is attached to its Application.
 */
public final class SplashDefaultViewModelFactory extends i_2 implements a_2 {
    public final ComponentActivity activity;

    public SplashDefaultViewModelFactory(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
        d.q(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
