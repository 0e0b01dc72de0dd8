// Stands in for kotlinx.coroutines.internal.SystemPropsKt.systemProp; hands on to it.
package support;

public final class KotlinSupport {
    public static int systemProp(String propertyName, int defaultValue, int minValue, int maxValue) {
        return kotlinx.coroutines.internal.SystemPropsKt.systemProp(propertyName, defaultValue, minValue, maxValue);
    }
}
