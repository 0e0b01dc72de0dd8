// Stands in for kotlinx.coroutines.BuildersKt.launch$default under the invented name coroutines.FlowExtensionsKt.
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class FlowExtensionsKt {
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        return qb.h_2.C(scope, context, start, block, mask);
    }
}
