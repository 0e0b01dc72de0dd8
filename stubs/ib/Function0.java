// Stands in for kotlin.jvm.functions.Function0 under the name ib.Function0.
package ib;

public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {
}
