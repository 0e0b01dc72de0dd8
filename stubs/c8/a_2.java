// com.google.firebase.appcheck.safetynet.SafetyNetAppCheckProviderFactory under its R8 name: a = its instance.
package c8;

import com.google.firebase.appcheck.safetynet.SafetyNetAppCheckProviderFactory;

public final class a_2 extends SafetyNetAppCheckProviderFactory {
    public static final a_2 a = new a_2();
}
