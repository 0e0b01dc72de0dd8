/*
 * Application start-up that initializes Firebase, installs the app-check provider factory held in
 * a field, and starts AppRate monitoring. Each field is read once, right after super.onCreate(),
 * and an unset field stops start-up with a Kotlin uninitialized-property exception.
 */
package xyz.valnelix.zakowatt.injection;

import app.base.HiltApp;

import com.google.firebase.FirebaseApp;
import com.google.firebase.appcheck.FirebaseAppCheck;
import com.google.firebase.appcheck.safetynet.SafetyNetAppCheckProviderFactory;

import hotchemi.android.rate.AppRate;

import kotlin.jvm.internal.Intrinsics;

public final class App extends HiltApp {
    public SafetyNetAppCheckProviderFactory appCheckProviderFactory;
    public AppRate appRate;

    /**
     * appCheckProviderFactory and appRate must be non-null once super.onCreate() returns.
     * Otherwise startup ends with an exception.
     */
    @Override
    public final void onCreate() {
        super.onCreate();
        // Firebase must be initialized first, because getInstance below throws when no default app
        // exists.
        FirebaseApp.initializeApp(this);
        FirebaseAppCheck appCheck = FirebaseApp.getInstance().get(FirebaseAppCheck.class);
        SafetyNetAppCheckProviderFactory appCheckProviderFactory = this.appCheckProviderFactory;
        if (appCheckProviderFactory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appCheckProviderFactory");
            // Unreachable, because the call above always throws; it only ends the branch for the
            // compiler.
            throw null;
        }
        // Later Firebase requests get their App Check tokens from this factory.
        appCheck.installAppCheckProviderFactory(appCheckProviderFactory);
        AppRate appRate = this.appRate;
        if (appRate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appRate");
            throw null;
        }
        // Records the launch so AppRate can later decide whether to show its rating prompt.
        appRate.monitor();
    }
}
