/*
 * Shows another StateReader through a read-only type. getValue and collect both forward to the
 * delegate, so callers see the delegate's current value and its updates.
 */
package app.flow;

import kotlin.coroutines.Continuation;

public final class ReadOnlyStateWrapper<T> implements StateReader<T>, FlowProducer<T> {
    public final StateReader<T> delegate;

    public ReadOnlyStateWrapper(StateReader delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object collect(FlowEmitter collector, Continuation continuation) {
        return this.delegate.collect(collector, continuation);
    }

    @Override
    public final T getValue() {
        return this.delegate.getValue();
    }
}
