// Stands in for kotlin.jvm.functions.Function0 under the name ib.Producer.
package ib;

public interface Producer<R> extends kotlin.jvm.functions.Function0<R> {
}
