// Stands in for ExoPlayer's PlaylistTimeline: the items' timelines one after another.
package player;

public final class ConcatTimeline extends MediaTimeline {
    public final MediaTimeline[] timelines;

    public ConcatTimeline(MediaTimeline... timelines) {
        this.timelines = timelines;
        for (MediaTimeline timeline : timelines) {
            periodPositionsInWindowUs.putAll(timeline.periodPositionsInWindowUs);
        }
    }
}
