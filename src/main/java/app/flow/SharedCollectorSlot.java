/*
 * Tracks one collector's read position in a SharedFlowCore. allocate claims the core's next index
 * for a free slot and pulls minIndex down to it. free clears the slot and hands the released index
 * back to the core.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The slot one collector of a SharedFlowCore holds.
 */
public final class SharedCollectorSlot extends flowinternal.SlotBase {
    /**
     * free sets this to null, so a reused slot never resumes the previous collector.
     */
    public Continuation<Unit> continuation;
    /**
     * -1 marks a free slot. Any value of 0 or more is the index this slot holds.
     */
    public long pendingIndex = -1;

    @Override
    public final boolean allocate(Object flow) {
        SharedFlowCore state = (SharedFlowCore) flow;
        boolean result = false;
        // A slot that already holds an index is never claimed twice.
        if (this.pendingIndex >= 0) {
            result = false;
        } else {
            long index = state.nextIndex;
            // Keeps minIndex at or below every index a slot has claimed.
            if (index < state.minIndex) {
                // Example: with nextIndex 7 and minIndex 9, both minIndex and pendingIndex end up
                // at 7.
                state.minIndex = index;
            }
            this.pendingIndex = index;
            result = true;
        }
        return result;
    }

    @Override
    public final Continuation[] free(Object flow) {
        SharedFlowCore state = (SharedFlowCore) flow;
        long oldIndex = this.pendingIndex;
        // Reset before release so the slot can be reused; release still gets the old index.
        this.pendingIndex = -1L;
        this.continuation = null;
        return state.release(oldIndex);
    }
}
