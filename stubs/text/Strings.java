// Stands in for an R8 outline of new StringBuilder(String) under the invented name text.Strings.
package text;

public final class Strings {
    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }
}
