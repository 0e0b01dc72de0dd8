// Stands in for firebase-components' OptionalProvider.EMPTY_PROVIDER: the provider of nothing yet.
package inject;

import com.google.firebase.inject.Provider;

public final class EmptyProviders {
    public static final Provider<Object> EMPTY = () -> null;
}
