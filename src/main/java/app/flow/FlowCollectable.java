package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * A flow whose collect never returns normally.
 */
public interface FlowCollectable<T> extends FlowProducer<T> {
    @Override
    Object collect(FlowEmitter<? super T> collector, Continuation<? super Unit> continuation);
}
