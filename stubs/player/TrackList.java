// Stands in for ExoPlayer's Tracks: its track groups; Group is rebuilt from a Bundle with the selected
// flags under key "3".
package player;

import java.util.List;

public final class TrackList implements Bundled {
    public final List<Group> groups;

    public TrackList(List groups) {
        this.groups = groups;
    }

    public static final class Group implements Bundled {
        /**
         * Unlike Tracks.Group's CREATOR, this reads only the selected flags.
         */
        public static final Bundled.Creator CREATOR = bundle -> new Group(bundle.getBooleanArray(Integer.toString(3, 36)));
        public final boolean[] trackSelected;

        public Group(boolean[] trackSelected) {
            this.trackSelected = trackSelected;
        }
    }
}
