// Stands in for ExoPlayer HLS's DefaultHlsPlaylistTracker and its MediaPlaylistBundle.
package playlist;

import android.net.Uri;

public final class PlaylistTracker {
    public static final class PlaylistBundle {
        public boolean loadPending;
        public Uri loadingUri;

        // MediaPlaylistBundle.loadPlaylistImmediately: starts loading the playlist at uri.
        public void loadPlaylist(Uri uri) {
            // This only records uri, and no load starts here.
            loadingUri = uri;
        }
    }
}
