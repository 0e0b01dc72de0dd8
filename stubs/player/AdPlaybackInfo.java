// Stands in for ExoPlayer's AdPlaybackState: NONE (no ads); CREATOR rebuilds one from a Bundle, content
// duration under key "3".
package player;

import com.google.android.exoplayer2.C;

public final class AdPlaybackInfo implements Bundled {
    public static final AdPlaybackInfo NONE = new AdPlaybackInfo(C.TIME_UNSET);
    /**
     * Restores only content duration, dropping ad groups and resume position.
     */
    public static final Bundled.Creator CREATOR = bundle -> new AdPlaybackInfo(bundle.getLong(Integer.toString(3, 36), C.TIME_UNSET));
    public final long contentDurationUs;

    public AdPlaybackInfo(long contentDurationUs) {
        this.contentDurationUs = contentDurationUs;
    }
}
