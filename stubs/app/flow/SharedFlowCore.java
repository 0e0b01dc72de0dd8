// Stands in for kotlinx.coroutines.flow.SharedFlowImpl: nextIndex is the index a new collector starts
// at, minIndex the lowest index a collector still holds.
package app.flow;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.internal.AbstractSharedFlowKt;

public class SharedFlowCore {
    public long nextIndex;
    public long minIndex;

    // A freed index wakes no waiting emitter here: nothing suspends on this flow.
    public Continuation[] release(long oldIndex) {
        return AbstractSharedFlowKt.EMPTY_RESUMES;
    }
}
