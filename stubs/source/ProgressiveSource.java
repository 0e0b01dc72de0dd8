// Stands in for ExoPlayer's ProgressiveMediaSource: keeps the timeline facts its period reports.
package source;

import com.google.android.exoplayer2.C;

public final class ProgressiveSource {
    public long timelineDurationUs = C.TIME_UNSET;
    public boolean timelineIsSeekable;
    public boolean timelineIsLive;

    public void onSourceInfoRefreshed(long durationUs, boolean isSeekable, boolean isLive) {
        // An unknown duration keeps the one already known.
        timelineDurationUs = durationUs == C.TIME_UNSET ? timelineDurationUs : durationUs;
        // Unlike ProgressiveMediaSource, this publishes no refreshed timeline.
        timelineIsSeekable = isSeekable;
        timelineIsLive = isLive;
    }
}
