/*
 * Exposes a receive channel as a flow, reading the channel either directly or through the
 * channel-flow base class. collect and produce take the direct path when capacity equals
 * Channel.OPTIONAL_CHANNEL, which the constructor passes up. collectTo always forwards the
 * channel's elements into a producer's send scope. checkNotConsumed uses the consumed field as a
 * one-shot latch when consumeOnce is set.
 */
package app.flow;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;

public final class ChannelAsFlow<T> extends flowinternal.ChannelFlowBase<T> {
    /**
     * Swaps consumed atomically, so two collectors racing on their first call cannot both read it
     * as 0.
     */
    public static final AtomicIntegerFieldUpdater CONSUMED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(ChannelAsFlow.class, "consumed");
    public final channels.ReceiveChannel<T> channel;
    public final boolean consumeOnce;
    private volatile int consumed;

    public ChannelAsFlow(channels.ReceiveChannel channel) {
        super(EmptyCoroutineContext.INSTANCE, Channel.OPTIONAL_CHANNEL, BufferOverflow.SUSPEND);
        this.channel = channel;
        this.consumeOnce = false;
        this.consumed = 0;
    }

    @Override
    public final Object collect(FlowEmitter<? super T> collector, Continuation<? super Unit> continuation) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // OPTIONAL_CHANNEL means the channel is read directly instead of through a new one.
        if (this.capacity == Channel.OPTIONAL_CHANNEL) {
            checkNotConsumed();
            Object result = ChannelFlows.emitAll(collector, this.channel, this.consumeOnce, continuation);
            // When emitAll suspends it returns the marker, so the caller resumes later; a
            // completed result is reported as Unit.
            if (result == suspended) {
                return result;
            }
            return Unit.INSTANCE;
        }
        Object result = super.collect(collector, continuation);
        if (result == suspended) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final String extraToString() {
        return new StringBuilder("channel=").append(this.channel).toString();
    }

    @Override
    public final Object collectTo(channels.SendScope<? super T> producer, Continuation<? super Unit> continuation) {
        // Wraps the send scope in an emitter, so each element received from the channel is sent on
        // to the producer's channel.
        Object result = ChannelFlows.emitAll(new flowinternal.SendingEmitter<>(producer), this.channel, this.consumeOnce, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final channels.ReceiveChannel<T> produce(CoroutineScope scope) {
        checkNotConsumed();
        // With OPTIONAL_CHANNEL the channel itself is returned and no producer coroutine is started.
        return this.capacity == Channel.OPTIONAL_CHANNEL ? this.channel : super.produce(scope);
    }

    /**
     * Throws only when consumeOnce is set and an earlier call already moved consumed from 0 to 1;
     * the first caller sets the flag and continues.
     */
    public final void checkNotConsumed() {
        if (this.consumeOnce) {
            if (CONSUMED_UPDATER.getAndSet(this, 1) != 0) {
                throw new IllegalStateException("ReceiveChannel.consumeAsFlow can be collected just once");
            }
        }
    }
}
