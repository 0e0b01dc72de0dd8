// Stands in for the Continuation<Unit> a shared-flow collector waits on (kotlinx SharedFlowSlot.cont).
package coroutinecore;

public interface ResumableContinuation extends coroutines.Continuation<kotlin.Unit> {
}
