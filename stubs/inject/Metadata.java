// Stands in for firebase-components' OptionalProvider: a provider set later, and the handler waiting for it.
package inject;

import providers.DeferredValue;
import providers.ValueProvider;

public final class Metadata {
    public DeferredValue.Handler handler;
    public ValueProvider provider = EmptyProviders.EMPTY;

    public Metadata(DeferredValue.Handler handler) {
        this.handler = handler;
    }
}
