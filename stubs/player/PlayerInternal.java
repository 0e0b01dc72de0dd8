// Stands in for ExoPlayer's ExoPlayerImplInternal, holding its PlaybackInfoUpdate.
package player;

public final class PlayerInternal {
    // ExoPlayerImplInternal.PlaybackInfoUpdate: what one round on the playback thread reports back.
    public static final class StateUpdate {
        public PlaybackState state;
        public int acks;
        public boolean hasDiscontinuity;
        public int discontinuityReason;
        public boolean hasReason;
        public int reason;

        public StateUpdate(PlaybackState state) {
            this.state = state;
        }
    }
}
