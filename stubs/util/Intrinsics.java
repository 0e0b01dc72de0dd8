// Stands in for kotlin.jvm.internal.Intrinsics under the invented name util.Intrinsics.
package util;

public final class Intrinsics {
    public static void checkNotNullParameter(Object value, String parameter) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, parameter);
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
