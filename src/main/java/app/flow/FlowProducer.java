/*
 * Suspending source that pushes its values into the given emitter when collected.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface FlowProducer<T> {
    Object collect(FlowEmitter<? super T> collector, Continuation<? super Unit> continuation);
}
