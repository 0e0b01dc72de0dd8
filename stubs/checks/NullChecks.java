// Stands in for kotlin.jvm.internal.Intrinsics under the invented name checks.NullChecks.
package checks;

public final class NullChecks {
    public static void checkParameter(Object value, String parameter) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, parameter);
    }

    public static String concat(String text, Object value) {
        return kotlin.jvm.internal.Intrinsics.stringPlus(text, value);
    }
}
