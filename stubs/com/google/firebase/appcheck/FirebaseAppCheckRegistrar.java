// Stands in for firebase-appcheck's component registrar (firebase-appcheck is not served): gives each FirebaseApp
// its FirebaseAppCheck. firebase-common finds it through the ComponentDiscoveryService entry of the manifest.
package com.google.firebase.appcheck;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import java.util.Collections;
import java.util.List;

public class FirebaseAppCheckRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        // Declares no dependencies and ignores the container, unlike the real registrar.
        return Collections.singletonList(Component.builder(FirebaseAppCheck.class).factory(container -> new FirebaseAppCheck()).build());
    }
}
