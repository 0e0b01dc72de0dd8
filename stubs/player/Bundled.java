// Stands in for ExoPlayer's Bundleable and its Creator, which rebuilds an object from a Bundle.
package player;

import android.os.Bundle;

public interface Bundled {
    interface Creator {
        Bundled fromBundle(Bundle bundle);
    }
}
