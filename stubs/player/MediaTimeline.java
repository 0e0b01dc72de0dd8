// Stands in for ExoPlayer's Timeline: its periods, each by uid with its position in the window.
package player;

import java.util.LinkedHashMap;
import java.util.Map;

public class MediaTimeline {
    public final Map<Object, Long> periodPositionsInWindowUs = new LinkedHashMap<>();

    public boolean isEmpty() {
        return periodPositionsInWindowUs.isEmpty();
    }

    // Timeline.getPeriodByUid: fills period with the data of the period uid names.
    public Period getPeriod(Object uid, Period period) {
        // Sets only the window position; Timeline fills every period field.
        period.positionInWindowUs = periodPositionsInWindowUs.get(uid);
        return period;
    }

    public static final class Period {
        public long positionInWindowUs;
    }
}
