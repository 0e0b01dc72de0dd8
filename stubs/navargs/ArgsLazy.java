// Stands in for androidx.navigation.NavArgsLazy (a final class) under the invented name navargs.ArgsLazy:
// it holds a real NavArgsLazy and hands getValue on to it.
package navargs;

import android.os.Bundle;

import androidx.navigation.NavArgs;
import androidx.navigation.NavArgsLazy;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

public final class ArgsLazy<Args extends NavArgs> {
    private final NavArgsLazy<Args> lazy;

    public ArgsLazy(KClass<Args> navArgsClass, Function0<Bundle> argumentProducer) {
        this.lazy = new NavArgsLazy<>(navArgsClass, argumentProducer);
    }

    public Args getValue() {
        return this.lazy.getValue();
    }
}
