// Stands in for kotlinx.coroutines.BuildersKt.launch$default under the invented name helpers.FlowExtensionsKt.
package helpers;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class FlowExtensionsKt {
    // kotlinx StateFlowKt.NONE: the mark of a taken state-flow slot that holds no continuation yet.
    public static final Object NONE = new kotlinx.coroutines.internal.Symbol("NONE");

    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        return qb.h_2.C(scope, context, start, block, mask);
    }
}
