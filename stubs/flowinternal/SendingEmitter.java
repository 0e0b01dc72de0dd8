// Stands in for kotlinx.coroutines.flow.internal.SendingCollector: every emitted value is sent into the producer scope.
package flowinternal;

import app.flow.FlowEmitter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SendingEmitter<T> implements FlowEmitter<T> {
    private final channels.SendScope<? super T> producer;

    public SendingEmitter(channels.SendScope<? super T> producer) {
        this.producer = producer;
    }

    @Override
    public Object emit(T value, Continuation<? super Unit> continuation) {
        return producer.send(value, continuation);
    }
}
