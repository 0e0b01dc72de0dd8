// Stands in for com.google.android.exoplayer2.util.Assertions under an invented name; hands on to it.
package ext;

import com.google.android.exoplayer2.util.Assertions;

public final class UiExtensionsKt {
    public static void checkState(boolean expression) {
        Assertions.checkState(expression);
    }
}
