// datatransport's SynchronizationException under its obfuscated name; hands on to it.
package h2;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

public final class a_2 extends SynchronizationException {
    public a_2(String message, Throwable cause) {
        super(message, cause);
    }
}
