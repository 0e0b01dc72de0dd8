// Stands in for com.google.firebase.inject.Deferred and its DeferredHandler: the handler hears of the
// provider once it is there.
package providers;

public interface DeferredValue<T> {
    interface Handler<T> {
        void handle(ValueProvider<T> provider);
    }
}
