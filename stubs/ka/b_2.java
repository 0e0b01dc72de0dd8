// Stands in for dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory under its obfuscated name ka.b_2.
package ka;

import android.app.Application;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;

public final class b_2 {
    public static Application a(a_2 applicationModule) {
        return ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationModule.module);
    }
}
