// Stands in for firebase-components' OptionalProvider: a provider set later, and the handler waiting for it.
package inject;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class DeferredProvider {
    public Deferred.DeferredHandler handler;
    public Provider provider = EmptyProviders.EMPTY;

    public DeferredProvider(Deferred.DeferredHandler handler) {
        this.handler = handler;
    }
}
