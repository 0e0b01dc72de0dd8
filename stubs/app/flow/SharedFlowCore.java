// Stands in for kotlinx.coroutines.flow.SharedFlowImpl: nextIndex is the index a new collector starts
// at, minIndex the lowest index a collector still holds.
package app.flow;

public class SharedFlowCore {
    public long nextIndex;
    public long minIndex;

    // A freed index wakes no waiting emitter here: nothing suspends on this flow.
    public coroutines.Continuation[] release(long oldIndex) {
        return coroutinecore.PreconditionUtils.EMPTY_CONTINUATIONS;
    }
}
