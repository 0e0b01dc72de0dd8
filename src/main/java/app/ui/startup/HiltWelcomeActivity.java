package app.ui.startup;

import androidx.lifecycle.ViewModelProvider;

/**
 * Base for Welcome. It wires up dependency injection and supplies the component and the view model
 * factory.
 */
public abstract class HiltWelcomeActivity extends appcompat.CompatActivity implements hiltinternal.GeneratedComponentManager {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager component;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltWelcomeActivity() {
        // Injection waits until the context is available rather than running in the constructor.
        addOnContextAvailableListener(new WelcomeInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field makes sure another thread sees the manager
        // fully built, and the lock makes sure only one is created.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models from the injection graph can be created.
        return hiltviewmodel.ViewModelFactoryUtils.activityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
