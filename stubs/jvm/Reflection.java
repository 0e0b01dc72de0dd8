// Stands in for kotlin.jvm.internal.Reflection under the invented name jvm.Reflection.
package jvm;

import kotlin.reflect.KClass;

public final class Reflection {
    public static <T> KClass<T> getOrCreateKotlinClass(Class<T> javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }
}
