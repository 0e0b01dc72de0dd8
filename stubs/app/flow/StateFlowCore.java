// Stands in for kotlinx.coroutines.flow.StateFlowImpl, the state flow whose collectors hold AtomicStateSlots,
// and StateFlowKt.NONE.
package app.flow;

public class StateFlowCore {
    // kotlinx StateFlowKt.NONE (private there): the mark of a taken slot that holds no continuation yet.
    public static final Object NONE = new kotlinx.coroutines.internal.Symbol("NONE");
}
