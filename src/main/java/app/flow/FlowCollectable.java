package app.flow;

/**
 * A flow whose collect never returns normally.
 */
public interface FlowCollectable<T> extends FlowProducer<T> {
    @Override
    Object collect(FlowEmitter<? super T> collector, coroutines.Continuation<? super kotlincore.Unit> continuation);
}
