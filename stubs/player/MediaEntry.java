// Stands in for ExoPlayer's MediaItem, with its ClippingConfiguration, the Builder of that and
// ClippingProperties.
package player;

import com.google.android.exoplayer2.C;

public final class MediaEntry implements Bundled {
    /**
     * Restores only the media id; MediaItem's creator also restores live, metadata and clipping
     * settings.
     */
    public static final Bundled.Creator CREATOR = bundle -> new MediaEntry(bundle.getString(Integer.toString(0, 36), ""));
    public final String mediaId;

    public MediaEntry(String mediaId) {
        this.mediaId = mediaId;
    }

    public static class ClippingConfiguration {
        // The Bundle key of field n.
        public static String keyForField(int field) {
            return Integer.toString(field, 36);
        }

        public static final class Builder {
            /**
             * Public fields set without the non-negative checks of ClippingConfiguration.Builder's
             * setters.
             */
            public long startPositionMs;
            public long endPositionMs = C.TIME_END_OF_SOURCE;
            public boolean relativeToLiveWindow;
            public boolean relativeToDefaultPosition;
            public boolean startsAtKeyFrame;
        }
    }

    public static final class ClippingProperties extends ClippingConfiguration implements Bundled {
        public final long startPositionMs;
        public final long endPositionMs;
        public final boolean relativeToLiveWindow;
        public final boolean relativeToDefaultPosition;
        public final boolean startsAtKeyFrame;

        public ClippingProperties(ClippingConfiguration.Builder builder) {
            startPositionMs = builder.startPositionMs;
            endPositionMs = builder.endPositionMs;
            relativeToLiveWindow = builder.relativeToLiveWindow;
            relativeToDefaultPosition = builder.relativeToDefaultPosition;
            startsAtKeyFrame = builder.startsAtKeyFrame;
        }
    }
}
