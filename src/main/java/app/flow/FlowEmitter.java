/*
 * Suspending sink for values; emit returns the suspension marker when it suspends.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface FlowEmitter<T> {
    Object emit(T value, Continuation<? super Unit> continuation);
}
