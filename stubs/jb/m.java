// Stands in for kotlin.jvm.internal.Ref.BooleanRef (a final class) under its obfuscated name jb.m; field u is its element.
package jb;

public final class m {
    public boolean u;
}
