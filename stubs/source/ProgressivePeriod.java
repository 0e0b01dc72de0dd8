// Stands in for ExoPlayer's ProgressiveMediaPeriod, as far as DispatchRunnable op 5 gives it a seek map.
package source;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.extractor.SeekMap;

public final class ProgressivePeriod {
    public SeekMap seekMap;
    public Object headers;
    public long durationUs = C.TIME_UNSET;
    public long length = C.LENGTH_UNSET;
    public boolean isLive;
    public int dataType = C.DATA_TYPE_MEDIA;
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
            // This only sets the flag, while ProgressiveMediaPeriod also waits for track formats
            // and notifies its callback.
            prepared = true;
        }
    }
}
