package app.component;

import xyz.valnelix.zakowatt.injection.App;

/**
 * The singleton component implements this and fills App's appCheckProviderFactory and appRate
 * fields.
 */
public interface AppInjector {
    void inject(App instance);
}
