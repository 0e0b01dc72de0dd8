// Stands in for kotlin.jvm.internal.Ref.IntRef (a final class) under its obfuscated name jb.n_2; field u is its element.
package jb;

public final class n_2 {
    public int u;
}
