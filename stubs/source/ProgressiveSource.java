// Stands in for ExoPlayer's ProgressiveMediaSource: keeps the timeline facts its period reports.
package source;

public final class ProgressiveSource {
    public long timelineDurationUs = -9223372036854775807L;
    public boolean timelineIsSeekable;
    public boolean timelineIsLive;

    public void onSourceInfoRefreshed(long durationUs, boolean isSeekable, boolean isLive) {
        // An unknown duration keeps the one already known.
        timelineDurationUs = durationUs == -9223372036854775807L ? timelineDurationUs : durationUs;
        timelineIsSeekable = isSeekable;
        timelineIsLive = isLive;
    }
}
