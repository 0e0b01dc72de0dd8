// Stands in for kotlin.jvm.internal.Reflection.getOrCreateKotlinClass under the invented name runtime.KotlinClasses.
package runtime;

import kotlin.reflect.KClass;

public final class KotlinClasses {
    public static <T> KClass<T> forClass(Class<T> javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }
}
