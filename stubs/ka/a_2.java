// Stands in for dagger.hilt.android.internal.modules.ApplicationContextModule (a final class) under its obfuscated name ka.a_2:
// it holds the real module, built from the application context.
package ka;

import android.content.Context;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

public final class a_2 {
    public final ApplicationContextModule module;

    public a_2(Context context) {
        this.module = new ApplicationContextModule(context);
    }
}
