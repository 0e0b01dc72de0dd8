package app.flow;

/**
 * A source that pushes its values into the given emitter.
 */
public interface FlowProducer<T> {
    Object collect(FlowEmitter<? super T> collector, coroutines.Continuation<? super kotlincore.Unit> continuation);
}
