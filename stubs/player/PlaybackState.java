// Stands in for ExoPlayer's PlaybackInfo: the timeline, the playing period and the positions in it.
package player;

import com.google.android.exoplayer2.source.MediaSource;

public final class PlaybackState {
    public final MediaTimeline timeline;
    public final MediaSource.MediaPeriodId periodId;
    public final long requestedPositionUs;
    public final long positionUs;

    public PlaybackState(MediaTimeline timeline, MediaSource.MediaPeriodId periodId, long requestedPositionUs, long positionUs) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.requestedPositionUs = requestedPositionUs;
        this.positionUs = positionUs;
    }
}
