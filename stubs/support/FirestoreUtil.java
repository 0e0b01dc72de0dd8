// Stands in for Firestore's util.Assert.hardAssert (require) and util.Logger.debug (log).
package support;

import android.util.Log;

public final class FirestoreUtil {
    public static void require(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError("INTERNAL ASSERTION FAILED: " + message);
        }
    }

    public static void require(boolean condition, String format, Object... args) {
        if (!condition) {
            throw new AssertionError("INTERNAL ASSERTION FAILED: " + String.format(format, args));
        }
    }

    // level 1 is debug, the only level the callers use.
    public static void log(int level, String tag, String format, Object... args) {
        // Every call is logged here, while Firestore's Logger.debug logs only once logging is
        // enabled.
        if (level >= 1) {
            Log.d("Firestore", "[" + tag + "]: " + String.format(format, args));
        }
    }
}
