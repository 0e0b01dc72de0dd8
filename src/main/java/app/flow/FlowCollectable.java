package app.flow;

/**
 * Narrows collect so it accepts any continuation type.
 */
public interface FlowCollectable<T> extends FlowProducer<T> {
    @Override
    Object collect(FlowEmitter<? super T> collector, coroutines.Continuation<?> continuation);
}
