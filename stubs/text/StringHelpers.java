// Stands in for an R8 outline of new StringBuilder(String) under the invented name text.StringHelpers.
package text;

public final class StringHelpers {
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
