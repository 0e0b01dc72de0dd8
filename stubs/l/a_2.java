// androidx.arch.core.util.Function under its obfuscated name; hands on to the real interface.
package l;

public interface a_2 extends androidx.arch.core.util.Function<Object, Object> {
}
