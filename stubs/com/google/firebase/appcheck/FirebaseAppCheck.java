// Stands in for com.google.firebase.appcheck.FirebaseAppCheck (firebase-appcheck is not served): plain. It keeps the
// installed provider factory; the in-process Firestore and Auth stand-ins ask for no App Check tokens.
package com.google.firebase.appcheck;

public class FirebaseAppCheck {
    private AppCheckProviderFactory providerFactory;

    public void installAppCheckProviderFactory(AppCheckProviderFactory factory) {
        this.providerFactory = factory;
    }
}
