// Stands in for ExoPlayer's Player.Listener, as BundleDecoder's ListenerSet events call it: onPlayerError and
// two events without arguments (which two is not in the code), named for the kinds that send them.
package player;

import com.google.android.exoplayer2.PlaybackException;

public interface PlayerListener {
    void onKind10Event();

    void onPlayerError(PlaybackException error);

    void onOtherKindsEvent();
}
