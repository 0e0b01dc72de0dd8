// Stands in for kotlin.jvm.internal.Lambda under the name jb.i_2.
package jb;

public abstract class i_2<R> extends kotlin.jvm.internal.Lambda<R> {
    public i_2(int arity) {
        super(arity);
    }
}
