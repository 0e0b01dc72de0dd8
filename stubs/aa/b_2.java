// Stands in for an R8 outline of new StringBuilder(String) under the obfuscated name aa.b_2.
package aa;

public final class b_2 {
    public static StringBuilder k(String start) {
        return new StringBuilder(start);
    }
}
