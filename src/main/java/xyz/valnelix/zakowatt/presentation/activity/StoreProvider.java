/*
 * Gives a ComponentActivity's ViewModelStore to callers as a no-argument Kotlin function, and
 * reads it from the activity each time it is invoked.
 */
package xyz.valnelix.zakowatt.presentation.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    public StoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore store = this.activity.getViewModelStore();
        // A null store fails here with an exception naming viewModelStore, so null never reaches
        // the caller.
        Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
        return store;
    }

}
