// Stands in for kotlin.jvm.internal.Reflection under the invented name jb.Reflection.
package jb;

import kotlin.reflect.KClass;

public final class Reflection {
    public static <T> KClass<T> getOrCreateKotlinClass(Class<T> javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }
}
