// Stands in for kotlin.coroutines.Continuation (the app/flow files' name for it); hands on to the real interface.
package coroutines;

public interface Continuation<T> extends kotlin.coroutines.Continuation<T> {
}
