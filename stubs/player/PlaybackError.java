// Stands in for ExoPlayer's PlaybackException rebuilt from a Bundle: error code under key "0", message
// under key "2".
package player;

import android.os.Bundle;

import com.google.android.exoplayer2.PlaybackException;

public final class PlaybackError extends Exception implements Bundled {
    public final int errorCode;

    public PlaybackError(Bundle bundle) {
        super(bundle.getString(Integer.toString(2, 36)));
        // Cause and timestamp are not restored, unlike PlaybackException.
        errorCode = bundle.getInt(Integer.toString(0, 36), PlaybackException.ERROR_CODE_UNSPECIFIED);
    }
}
