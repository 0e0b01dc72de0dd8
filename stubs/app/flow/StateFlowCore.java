// Stands in for kotlinx.coroutines.flow.StateFlowImpl, the state flow whose collectors hold AtomicStateSlots.
package app.flow;

public class StateFlowCore {
}
