// Stands in for kotlin.jvm.internal.Reflection under its obfuscated name jb.p_2.
package jb;

import kotlin.reflect.KClass;

public final class p_2 {
    public static <T> KClass<T> a(Class<T> javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }
}
