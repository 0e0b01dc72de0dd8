// Stands in for androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope under the invented name coroutinecore.PreconditionUtils.
package coroutinecore;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;

public final class PreconditionUtils {
    // kotlinx AbstractSharedFlowKt.EMPTY_RESUMES: no continuations to resume.
    public static final coroutines.Continuation[] EMPTY_CONTINUATIONS = new coroutines.Continuation[0];

    public static LifecycleCoroutineScope lifecycleScope(LifecycleOwner owner) {
        return sb.y_2.A(owner);
    }
}
