// Stands in for ExoPlayer's FragmentedMp4Extractor (obfuscated name): flags, timestamp adjuster, side
// loaded track and closed caption formats.
package w2;

import java.util.List;

public final class e_2 implements p2.h_2 {
    public final int flags;
    public final Object timestampAdjuster;
    public final Object sideloadedTrack;
    public final List closedCaptionFormats;

    public e_2(int flags, Object timestampAdjuster, Object sideloadedTrack, List closedCaptionFormats) {
        this.flags = flags;
        this.timestampAdjuster = timestampAdjuster;
        this.sideloadedTrack = sideloadedTrack;
        this.closedCaptionFormats = closedCaptionFormats;
    }
}
