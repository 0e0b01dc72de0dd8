// Stands in for ExoPlayer's Bundleable (obfuscated name) and its Creator, which rebuilds an object from a Bundle.
package k2;

import android.os.Bundle;

public interface g_2 {
    interface a_2 {
        g_2 h(Bundle bundle);
    }
}
