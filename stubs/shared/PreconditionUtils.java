// Stands in for dagger.hilt.internal.Preconditions.checkState and kotlin.ResultKt.throwOnFailure under the invented name shared.PreconditionUtils.
package shared;

import dagger.hilt.internal.Preconditions;

public final class PreconditionUtils {
    public static void checkState(boolean expression, String message) {
        Preconditions.checkState(expression, message);
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
