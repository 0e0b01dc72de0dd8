// Stands in for firebase-components' OptionalProvider.NOOP_PROVIDER: the provider of nothing yet.
package inject;

import providers.ValueProvider;

public final class EmptyProviders {
    public static final ValueProvider<Object> EMPTY = () -> null;
}
