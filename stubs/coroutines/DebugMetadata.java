// Stands in for kotlin.coroutines.jvm.internal.DebugMetadata (Kotlin-internal) under the invented name coroutines.DebugMetadata.
package coroutines;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface DebugMetadata {
    String c() default "";

    String f() default "";

    int[] l() default {};

    String m() default "";
}
