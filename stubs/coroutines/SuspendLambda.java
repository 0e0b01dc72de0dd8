// Stands in for kotlin.coroutines.jvm.internal.SuspendLambda under the invented name coroutines.SuspendLambda.
package coroutines;

import kotlin.coroutines.Continuation;

public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public SuspendLambda(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
