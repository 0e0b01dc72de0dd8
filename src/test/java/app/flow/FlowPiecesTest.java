/*
 * Unit tests for small flow, sequence and source pieces, called from Java with null continuations,
 * so each call must finish without suspending for the checks to hold. Collected values go into
 * seen through record, and each test builds its own pieces.
 */
package app.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.sequence.GeneratorSequence;
import app.source.ClosableSource;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.sequences.SequencesKt;

import okhttp3.MediaType;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

import org.junit.Test;

public class FlowPiecesTest {
    private final List<Object> seen = new ArrayList<>();

    /**
     * Returns Unit so it fits where an emitter's result is expected.
     */
    private Object record(Object value) {
        seen.add(value);
        return kotlin.Unit.INSTANCE;
    }

    @Test
    public void channelFlowHandsOnItsChannelsElements() {
        ArrayDeque<String> queue = new ArrayDeque<>(Arrays.asList("a", "b"));
        // The channel reads through poll on the queue, so items added to the queue later are there
        // for the next collection.
        channels.ReceiveChannel<String> channel = queue::poll;
        ChannelAsFlow<String> flow = new ChannelAsFlow<>(channel);
        assertSame(kotlin.Unit.INSTANCE, flow.collect((value, c) -> record(value), null));
        queue.add("c");
        // collectTo reads from the same channel and sees only c, since a and b were already taken.
        assertSame(kotlin.Unit.INSTANCE, flow.collectTo((value, c) -> record(value), null));
        assertEquals(Arrays.asList("a", "b", "c"), seen);
        queue.add("d");
        // When the emitter returns COROUTINE_SUSPENDED, collect passes that marker straight back
        // instead of Unit.
        assertSame(CoroutineSingletons.COROUTINE_SUSPENDED, flow.collect((value, c) -> CoroutineSingletons.COROUTINE_SUSPENDED, null));
        // produce returns the wrapped channel itself.
        assertSame(channel, flow.produce(null));
        assertEquals("channel=" + channel, flow.extraToString());
    }

    @Test
    public void defaultConcurrencyIsThePropertysValue() {
        assertEquals(16, FlowConfig.DEFAULT_CONCURRENCY);
    }

    @Test
    public void slotsAreTakenOnceAndFreed() {
        StateFlowCore state = new StateFlowCore();
        AtomicStateSlot stateSlot = new AtomicStateSlot();
        // A state slot can be taken only once until free, which returns an empty array, releases
        // it again.
        assertTrue(stateSlot.allocate(state));
        assertFalse(stateSlot.allocate(state));
        assertEquals(0, stateSlot.free(state).length);
        assertTrue(stateSlot.allocate(state));

        SharedFlowCore shared = new SharedFlowCore();
        shared.nextIndex = 5;
        shared.minIndex = 8;
        SharedCollectorSlot slot = new SharedCollectorSlot();
        assertTrue(slot.allocate(shared));
        // Allocating copies nextIndex 5 into the slot's pendingIndex and lowers minIndex from 8 to
        // 5.
        assertEquals(5, slot.pendingIndex);
        assertEquals(5, shared.minIndex);
        assertFalse(slot.allocate(shared));
        assertEquals(0, slot.free(shared).length);
        // free returns an empty array and resets pendingIndex to -1.
        assertEquals(-1, slot.pendingIndex);
    }

    @Test
    public void wrappersForwardAndStrippedCollectorsThrow() {
        StateReader<String> state = new StateReader<String>() {
            @Override
            public String getValue() {
                return "now";
            }

            @Override
            public Object collect(FlowEmitter<? super String> collector, Continuation<? super Unit> continuation) {
                return collector.emit("now", continuation);
            }
        };
        // The wrapper forwards getValue and collect to the state it wraps.
        ReadOnlyStateWrapper<String> readOnly = new ReadOnlyStateWrapper<>(state);
        assertEquals("now", readOnly.getValue());
        readOnly.collect((value, c) -> record(value), null);
        assertEquals(Arrays.asList("now"), seen);
        // Both emitters throw NullPointerException when emit is called with a null continuation.
        assertThrows(NullPointerException.class, () -> new NothingEmitter().emit("x", null));
        assertThrows(NullPointerException.class, () -> new SubscribedFlowCollector<String>().emit("x", null));
    }

    @Test
    public void generatorSequenceStartsAgainOnEachIteration() {
        GeneratorSequence<Integer> sequence = new GeneratorSequence<>(() -> 1, value -> value < 3 ? value + 1 : null);
        // Calling toList twice gives 1, 2, 3 both times, so each iteration starts again from the
        // seed, and the next function ends the sequence by returning null after 3.
        assertEquals(Arrays.asList(1, 2, 3), SequencesKt.toList(sequence));
        assertEquals(Arrays.asList(1, 2, 3), SequencesKt.toList(sequence));
        // A null seed gives an empty sequence.
        assertTrue(SequencesKt.toList(new GeneratorSequence<Integer>(() -> null, value -> value)).isEmpty());
    }

    @Test
    public void closingASourceClosesItsStreamQuietly() {
        List<String> closed = new ArrayList<>();
        ClosableSource source = new ClosableSource() {
            @Override
            public long getSize() {
                return 0;
            }

            @Override
            public MediaType getMediaType() {
                return null;
            }

            @Override
            public BufferedSource getStream() {
                return Okio.buffer(new ForwardingSource(new Buffer()) {
                    @Override
                    public void close() throws IOException {
                        closed.add("stream");
                        // Throws on close, so the test shows whether ClosableSource.close lets the
                        // IOException escape.
                        throw new IOException("already closed");
                    }
                });
            }
        };
        // Must get the stream and close it once without rethrowing its IOException, or the list
        // check below fails.
        source.close();
        assertEquals(Arrays.asList("stream"), closed);
    }
}
