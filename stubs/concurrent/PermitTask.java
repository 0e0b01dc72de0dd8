// Stands in for the throttle of a Firestore executor: permits count the tasks allowed in flight.
package concurrent;

import java.util.concurrent.Semaphore;

public final class PermitTask {
    public final Semaphore permits;

    public PermitTask(int permits) {
        this.permits = new Semaphore(permits);
    }
}
