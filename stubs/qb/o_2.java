// Stands in for kotlin.text.StringsKt.isBlank under the obfuscated name qb.o_2.
package qb;

public final class o_2 {
    public static boolean X(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
