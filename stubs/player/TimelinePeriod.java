// Stands in for ExoPlayer's Timeline.Period: one period of a timeline, rebuilt from a Bundle.
package player;

public final class TimelinePeriod implements Bundled {
    public Object id;
    public Object uid;
    public int windowIndex;
    public long durationUs;
    public long positionInWindowUs;
    public AdPlaybackInfo adPlaybackState;
    public boolean isPlaceholder;

    // The Bundle key of field n.
    public static String keyForField(int field) {
        return Integer.toString(field, 36);
    }

    public TimelinePeriod set(Object id, Object uid, int windowIndex, long durationUs, long positionInWindowUs, AdPlaybackInfo adPlaybackState, boolean isPlaceholder) {
        this.id = id;
        this.uid = uid;
        this.windowIndex = windowIndex;
        this.durationUs = durationUs;
        this.positionInWindowUs = positionInWindowUs;
        this.adPlaybackState = adPlaybackState;
        this.isPlaceholder = isPlaceholder;
        return this;
    }
}
