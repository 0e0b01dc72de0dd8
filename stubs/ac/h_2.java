// R8 outline of okhttp3.internal.Util.checkDuration("timeout", N, TimeUnit.SECONDS) under its obfuscated name ac.h_2.
// The app's N was folded into the outline and is not in the code; OkHttp's default of 10 s is used.
package ac;

import java.util.concurrent.TimeUnit;

public final class h_2 {
    public static int b() {
        return (int) TimeUnit.SECONDS.toMillis(10);
    }
}
