// Stands in for dagger.hilt.internal.Preconditions.checkState under the invented name preconditions.PreconditionUtils.
package preconditions;

import dagger.hilt.internal.Preconditions;

public final class PreconditionUtils {
    public static void checkState(boolean expression, String message) {
        Preconditions.checkState(expression, message);
    }
}
