// Stands in for ExoPlayer's FragmentedMp4Extractor: flags, timestamp adjuster, side loaded track and
// closed caption formats.
package extractor;

import java.util.List;

/**
 * Only keeps its constructor arguments and parses nothing, unlike FragmentedMp4Extractor.
 */
public final class FragmentedMp4MediaExtractor implements MediaExtractor {
    public final int flags;
    public final Object timestampAdjuster;
    public final Object sideloadedTrack;
    public final List closedCaptionFormats;

    public FragmentedMp4MediaExtractor(int flags, Object timestampAdjuster, Object sideloadedTrack, List closedCaptionFormats) {
        this.flags = flags;
        this.timestampAdjuster = timestampAdjuster;
        this.sideloadedTrack = sideloadedTrack;
        this.closedCaptionFormats = closedCaptionFormats;
    }
}
