// Stands in for Firestore's ThrottledForwardingExecutor: its semaphore counts the tasks allowed to run at once.
package concurrent;

import java.util.concurrent.Semaphore;

public final class SemaphoreTask {
    public final Semaphore semaphore;

    public SemaphoreTask(int permits) {
        semaphore = new Semaphore(permits);
    }
}
