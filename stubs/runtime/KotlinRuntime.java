// Stands in for kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context) under the invented name runtime.KotlinRuntime.
package runtime;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class KotlinRuntime {
    public static CoroutineScope coroutineScope(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }
}
