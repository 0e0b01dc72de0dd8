// Stands in for kotlin.text.StringsKt.isBlank under the invented name qb.StringExtensionsKt.
package qb;

public final class StringExtensionsKt {
    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
