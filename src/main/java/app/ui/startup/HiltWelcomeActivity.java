/*
 * Base activity for the welcome screen. It registers WelcomeInjector in its constructor, so
 * injection occurs when the context first becomes available. generatedComponent lazily creates one
 * ActivityComponentManager through double-checked locking on componentLock, and the volatile
 * component field keeps concurrent first calls from creating two. The default ViewModel factory is
 * wrapped with Hilt's activity factory.
 */
package app.ui.startup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltWelcomeActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager component;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltWelcomeActivity() {
        addOnContextAvailableListener(new WelcomeInjector(this));
    }

    @Override
    public final Object generatedComponent() {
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
