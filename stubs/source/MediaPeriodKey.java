// Stands in for ExoPlayer's MediaSource.MediaPeriodId: a period uid and, for an ad, its ad group (-1: content).
package source;

import java.util.Objects;

public final class MediaPeriodKey {
    public final Object periodUid;
    public final int adGroupIndex;

    public MediaPeriodKey(Object periodUid, int adGroupIndex) {
        this.periodUid = periodUid;
        this.adGroupIndex = adGroupIndex;
    }

    public boolean isAd() {
        return adGroupIndex != -1;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MediaPeriodKey && ((MediaPeriodKey) other).adGroupIndex == adGroupIndex
                && Objects.equals(((MediaPeriodKey) other).periodUid, periodUid);
    }

    @Override
    public int hashCode() {
        return Objects.hash(periodUid, adGroupIndex);
    }
}
