package app.flow;

/**
 * Receives each value; emit may suspend through the continuation.
 */
public interface FlowEmitter<T> {
    Object emit(T value, coroutines.Continuation<? super kotlincore.Unit> continuation);
}
