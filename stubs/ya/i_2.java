// Stands in for kotlin.Unit under its obfuscated name ya.i_2 (field a is Unit.INSTANCE).
package ya;

public final class i_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
