// Stands in for Firestore's ExponentialBackoff: lastRunTime is when the last backed-off task started, in ms.
package concurrent;

public final class TimedTask {
    public long lastRunTime;
}
