// Stands in for kotlinx.coroutines.flow.internal.ChannelFlow: a flow whose values pass through a channel
// of the given capacity; collect reads the channel that produce() fills.
package flowinternal;

import java.util.ArrayDeque;

import app.flow.ChannelFlows;
import app.flow.FlowEmitter;
import app.flow.FlowProducer;
import channels.ReceiveChannel;
import channels.SendScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.BufferOverflow;

public abstract class ChannelFlowBase<T> implements FlowProducer<T> {
    public final CoroutineContext context;
    public final int capacity;
    public final BufferOverflow onBufferOverflow;

    public ChannelFlowBase(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        this.context = context;
        this.capacity = capacity;
        this.onBufferOverflow = onBufferOverflow;
    }

    @Override
    public Object collect(FlowEmitter<? super T> collector, Continuation<? super Unit> continuation) {
        return ChannelFlows.emitAll(collector, produce(null), true, continuation);
    }

    public abstract String extraToString();

    public abstract Object collectTo(SendScope<? super T> producer, Continuation<? super Unit> continuation);

    // Runs collectTo into a fresh buffer and hands the buffer out as the channel to read.
    public ReceiveChannel<T> produce(CoroutineScope scope) {
        // Unlike ChannelFlow, runs collectTo at once without a coroutine, ignoring scope, context,
        // capacity and overflow policy; the buffer is unbounded.
        ArrayDeque<T> buffer = new ArrayDeque<>();
        collectTo((SendScope<T>) (element, continuation) -> {
            buffer.add(element);
            return Unit.INSTANCE;
        }, null);
        return buffer::poll;
    }
}
