// Stands in for kotlin.jvm.functions.Function0 under the name ib.a_2.
package ib;

public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {
}
