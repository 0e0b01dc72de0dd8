// Stands in for Firestore LocalStore's "Start MutationQueue" step, a lambda run in a transaction; kind
// tells the merged lambdas apart (16 here) and carries no data.
package local;

public final class StartMutationQueueTask implements Runnable {
    public final Object cache;
    public final int kind;

    public StartMutationQueueTask(Object cache, int kind) {
        this.cache = cache;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((LocalCache) cache).mutationQueue.start();
    }
}
