// Stands in for kotlin.jvm.functions.Function0 under the invented name function.Producer.
package function;

public interface Producer<R> extends kotlin.jvm.functions.Function0<R> {
}
