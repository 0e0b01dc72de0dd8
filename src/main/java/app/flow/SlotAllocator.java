package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SlotAllocator extends flowinternal.SlotBase {
    public Continuation<Unit> owner;
    /**
     * -1 marks a free slot. Any value of 0 or more is the index this slot holds.
     */
    public long pendingIndex = -1;

    @Override
    public final boolean allocate(Object o) {
        SharedFlowCore state = (SharedFlowCore) o;
        long current = this.pendingIndex;
        boolean result = false;
        // A slot that already holds an index is never claimed twice.
        if (current >= 0) {
            result = false;
        } else {
            long index = state.nextIndex;
            // Keeps minIndex at or below every index a slot has claimed.
            if (index < state.minIndex) {
                state.minIndex = index;
            }
            this.pendingIndex = index;
            result = true;
        }
        return result;
    }

    @Override
    public final Continuation[] free(Object o) {
        SharedFlowCore state = (SharedFlowCore) o;
        long oldIndex = this.pendingIndex;
        // Reset before release so the slot can be reused; release still gets the old index.
        this.pendingIndex = -1L;
        this.owner = null;
        return state.release(oldIndex);
    }
}
