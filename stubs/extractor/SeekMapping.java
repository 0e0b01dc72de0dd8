// Stands in for ExoPlayer's SeekMap: a stream's duration and whether it can be seeked.
package extractor;

public class SeekMapping {
    private final long durationUs;
    private final boolean seekable;

    public SeekMapping(long durationUs, boolean seekable) {
        this.durationUs = durationUs;
        this.seekable = seekable;
    }

    public long getDurationUs() {
        return durationUs;
    }

    public boolean isSeekable() {
        return seekable;
    }

    // SeekMap.Unseekable: a stream that can only be played from its start.
    public static final class Unseekable extends SeekMapping {
        public Unseekable(long durationUs) {
            super(durationUs, false);
        }
    }
}
