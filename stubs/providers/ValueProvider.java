// Stands in for com.google.firebase.inject.Provider under an invented name; hands on to it.
package providers;

public interface ValueProvider<T> extends com.google.firebase.inject.Provider<T> {
}
