/*
 * Owns the application-wide dependency component and uses it to fill App's fields exactly once:
 * onCreate asks componentManager for the component, casts it to AppInjector and injects this
 * application before Application.onCreate runs.
 */
package app.base;

import android.app.Application;

import app.component.AppInjector;
import app.component.SingletonComponentImpl;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import xyz.valnelix.zakowatt.injection.App;

/**
 * Base of App: holds the application component manager, which builds SingletonComponentImpl on
 * first use, and injects App once before Application.onCreate runs.
 */
public abstract class HiltApp extends Application implements GeneratedComponentManagerHolder {
    /**
     * Makes a second onCreate call on the same object skip injection.
     */
    public boolean injected = false;
    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(() -> new SingletonComponentImpl(new ApplicationContextModule(this)));

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        // The cast to App means the running application class must be App or a subclass of it, or
        // this throws ClassCastException.
        if (!injected) {
            injected = true;
            ((AppInjector) generatedComponent()).inject((App) this);
        }
        super.onCreate();
    }
}
