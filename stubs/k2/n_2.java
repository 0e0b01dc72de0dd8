// ExoPlayer's ExoPlaybackException under its obfuscated name; hands on to createForUnexpected.
package k2;

import com.google.android.exoplayer2.ExoPlaybackException;

public final class n_2 {
    public static ExoPlaybackException d(RuntimeException cause, int errorCode) {
        return ExoPlaybackException.createForUnexpected(cause, errorCode);
    }
}
