// Stands in for com.google.firebase.appcheck.safetynet.SafetyNetAppCheckProviderFactory (not served): plain.
package com.google.firebase.appcheck.safetynet;

import com.google.firebase.appcheck.AppCheckProviderFactory;

public class SafetyNetAppCheckProviderFactory implements AppCheckProviderFactory {
    protected SafetyNetAppCheckProviderFactory() {
    }
}
