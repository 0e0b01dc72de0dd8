// Stands in for ExoPlayer's ProgressiveMediaPeriod, as far as DispatchRunnable op 5 gives it a seek map.
package source;

import extractor.SeekMapping;

public final class ProgressivePeriod {
    public SeekMapping seekMap;
    public Object headers;
    public long durationUs = -9223372036854775807L;
    public long length = -1;
    public boolean isLive;
    public int dataType = 1;
    public Object listener;
    public boolean prepared;

    public ProgressivePeriod(ProgressiveSource listener, Object headers, long length) {
        this.listener = listener;
        this.headers = headers;
        this.length = length;
    }

    // ProgressiveMediaPeriod.maybeFinishPrepare: once the seek map is known the period is prepared.
    public void finishPrepare() {
        if (seekMap != null) {
            prepared = true;
        }
    }
}
