// Stands in for the static null check R8 leaves where it removed a lambda's body (origin unknown).
package stubs;

import java.util.Objects;

public final class Unreachable {
    public static void fail(Object receiver) {
        Objects.requireNonNull(receiver);
    }
}
