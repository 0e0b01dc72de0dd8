// Stands in for kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot: a collector's slot in a shared flow.
package flowinternal;

import kotlin.coroutines.Continuation;

public abstract class SlotBase {
    public abstract boolean allocate(Object flow);

    public abstract Continuation[] free(Object flow);
}
