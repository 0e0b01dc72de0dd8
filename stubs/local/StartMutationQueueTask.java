// Stands in for Firestore LocalStore's "Start MutationQueue" step, a lambda run in a transaction; the
// kind its caller passes (16) carries no data.
package local;

public final class StartMutationQueueTask implements Runnable {
    public final LocalCache cache;
    public final int kind;

    public StartMutationQueueTask(LocalCache cache, int kind) {
        this.cache = cache;
        this.kind = kind;
    }

    @Override
    public void run() {
        cache.mutationQueue.start();
    }
}
