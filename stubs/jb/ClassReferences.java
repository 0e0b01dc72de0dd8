// Stands in for kotlin.jvm.internal.Reflection under the invented name jb.ClassReferences.
package jb;

import kotlin.reflect.KClass;

public final class ClassReferences {
    public static <T> KClass<T> getOrCreateKotlinClass(Class<T> javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }
}
