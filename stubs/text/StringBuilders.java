// Stands in for an R8 outline of new StringBuilder(String) under the invented name text.StringBuilders.
package text;

public final class StringBuilders {
    public static StringBuilder of(String start) {
        return new StringBuilder(start);
    }
}
