// Guava's RegularImmutableList under its obfuscated name: y is the empty list, handed on to ImmutableList.of().
package p7;

import java.util.List;

public final class m0_2 {
    public static final List y = com.google.common.collect.ImmutableList.of();
}
