/*
 * A per-collector slot whose _state field records whether it is taken. A null value means the slot
 * is free, and allocate claims a free slot by setting it to StateFlowCore.NONE. free puts it back
 * to null and hands back an empty set of continuations, so nothing is resumed.
 */
package app.flow;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.internal.AbstractSharedFlowKt;

public final class AtomicStateSlot extends flowinternal.SlotBase {
    /**
     * Lets compare-and-set run on the volatile _state field directly, without wrapping it in an
     * AtomicReference.
     */
    public static final AtomicReferenceFieldUpdater STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(AtomicStateSlot.class, Object.class, "_state");

    public volatile Object _state = null;

    @Override
    public final boolean allocate(Object flow) {
        StateFlowCore state = (StateFlowCore) flow;
        if (this._state != null) {
            return false;
        }
        this._state = StateFlowCore.NONE;
        return true;
    }

    @Override
    public final Continuation[] free(Object flow) {
        StateFlowCore state = (StateFlowCore) flow;
        this._state = null;
        return AbstractSharedFlowKt.EMPTY_RESUMES;
    }
}
