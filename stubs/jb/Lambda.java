// Stands in for kotlin.jvm.internal.Lambda under the name jb.Lambda.
package jb;

public abstract class Lambda<R> extends kotlin.jvm.internal.Lambda<R> {
    public Lambda(int arity) {
        super(arity);
    }
}
