// Stands in for ExoPlayer's PlaybackException (obfuscated name) rebuilt from a Bundle: error code under
// key "0" (1000: unspecified), message under key "2".
package k2;

import android.os.Bundle;

public final class u0_2 extends Exception implements g_2 {
    public final int errorCode;

    public u0_2(Bundle bundle) {
        super(bundle.getString(Integer.toString(2, 36)));
        errorCode = bundle.getInt(Integer.toString(0, 36), 1000);
    }
}
