// Stands in for Firestore LocalStore's "Start IndexManager" step, a lambda run in a transaction; kind
// tells the merged lambdas apart (15 here) and carries no data.
package local;

public final class StartIndexManagerTask implements Runnable {
    public final Object cache;
    public final int kind;

    public StartIndexManagerTask(Object cache, int kind) {
        this.cache = cache;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((LocalCache) cache).indexManager.start();
    }
}
