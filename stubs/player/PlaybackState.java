// Stands in for ExoPlayer's PlaybackInfo: the timeline, the playing period and the positions in it.
package player;

import source.MediaPeriodKey;

public final class PlaybackState {
    public final MediaTimeline timeline;
    public final MediaPeriodKey periodKey;
    public final long requestedPositionUs;
    public final long positionUs;

    public PlaybackState(MediaTimeline timeline, MediaPeriodKey periodKey, long requestedPositionUs, long positionUs) {
        this.timeline = timeline;
        this.periodKey = periodKey;
        this.requestedPositionUs = requestedPositionUs;
        this.positionUs = positionUs;
    }
}
