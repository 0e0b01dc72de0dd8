// Stands in for ExoPlayer's Player.Listener, as the merged ListenerSet events call it: onPlayerError and
// two events without arguments (which two is not in the code).
package player;

import com.google.android.exoplayer2.PlaybackException;

public interface PlayerListener {
    void j();

    void onPlayerError(PlaybackException error);

    void i();
}
