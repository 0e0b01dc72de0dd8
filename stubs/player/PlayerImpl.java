// Stands in for ExoPlayer's ExoPlayerImpl, as far as DispatchRunnable op 2 applies playback updates to it.
package player;

import com.google.android.exoplayer2.C;

import java.util.ArrayList;
import java.util.List;

public class PlayerImpl {
    public int pendingAcks;
    public int discontinuityReason;
    public boolean hasPendingDiscontinuity;
    public int playWhenReadyReason;
    public PlaybackState playbackState;
    public int maskingIndex = C.INDEX_UNSET;
    public long maskingPositionMs;
    public final List<Holder> holders = new ArrayList<>();
    public final MediaTimeline.Period period = new MediaTimeline.Period();

    public PlayerImpl(PlaybackState playbackState) {
        this.playbackState = playbackState;
    }

    // ExoPlayerImpl.updatePlaybackInfo: the update's state becomes the player's state.
    public void updateState(PlaybackState state, int timelineChangeReason, int playWhenReadyReason, boolean positionDiscontinuity, int discontinuityReason, long discontinuityStartPositionUs) {
        // Only stores the state; ExoPlayerImpl also compares old and new info and notifies
        // listeners, and the other arguments are ignored here.
        this.playbackState = state;
    }

    // ExoPlayerImpl.MediaSourceHolderSnapshot: one playlist item and its timeline.
    public static final class Holder {
        public MediaTimeline timeline;
    }
}
