// Stands in for Guava's ImmutableList (obfuscated name) and its Builder, named where BundleDecoder reads t_2.v.
package p7;

public abstract class t_2 {
    public static b_2 v;

    public static final class b_2 {
    }
}
