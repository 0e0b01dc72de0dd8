// Stands in for kotlinx.coroutines.flow.FlowKt__ChannelsKt.emitAllImpl: emits every element the channel holds.
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ChannelFlows {
    private ChannelFlows() {
    }

    /**
     * Ignores consume and stops at the first empty poll, where kotlinx waits until the channel
     * closes.
     */
    public static Object emitAll(FlowEmitter collector, channels.ReceiveChannel channel, boolean consume, Continuation continuation) {
        for (Object element = channel.poll(); element != null; element = channel.poll()) {
            Object result = collector.emit(element, continuation);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        return Unit.INSTANCE;
    }
}
