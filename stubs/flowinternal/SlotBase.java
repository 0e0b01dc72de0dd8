// Stands in for kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot: a collector's slot in a shared flow.
package flowinternal;

public abstract class SlotBase {
    public abstract boolean allocate(Object flow);

    public abstract coroutines.Continuation[] free(Object flow);
}
