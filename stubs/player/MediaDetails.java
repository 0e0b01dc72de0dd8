// Stands in for ExoPlayer's MediaMetadata: what its Builder holds, kept as built.
package player;

import android.net.Uri;
import android.os.Bundle;

public final class MediaDetails implements Bundled {
    public final Builder values;

    public MediaDetails(Builder builder) {
        // Shares the builder, so later builder changes show; MediaMetadata copies values at build.
        values = builder;
    }

    // The Bundle key of field n.
    public static String keyForField(int field) {
        return Integer.toString(field, 36);
    }

    public static final class Builder {
        public CharSequence title, artist, albumTitle, albumArtist, displayTitle, subtitle, description, writer, composer, conductor, genre, compilation, station;
        public Uri mediaUri, artworkUri;
        public RatingValue userRating, overallRating;
        public byte[] artworkData;
        public Integer artworkDataType, trackNumber, totalTrackCount, folderType, recordingYear, recordingMonth, recordingDay, releaseYear, releaseMonth, releaseDay, discNumber, totalDiscCount;
        public Boolean isPlayable;
        public Bundle extras;
    }
}
