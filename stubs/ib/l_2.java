// Stands in for kotlin.jvm.functions.Function1 under its obfuscated name ib.l_2.
package ib;

public interface l_2<P, R> extends kotlin.jvm.functions.Function1<P, R> {
}
