// com.google.firebase.appcheck.FirebaseAppCheck under its R8 name, as App calls it: c(factory) = installAppCheckProviderFactory.
package y7;

import com.google.firebase.appcheck.AppCheckProviderFactory;
import com.google.firebase.appcheck.FirebaseAppCheck;

public final class e_2 extends FirebaseAppCheck {
    public final void c(AppCheckProviderFactory factory) {
        installAppCheckProviderFactory(factory);
    }
}
