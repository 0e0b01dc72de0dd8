// Stands in for Firestore LocalStore's "Start IndexManager" step, a lambda run in a transaction; the
// kind its caller passes (15) carries no data.
package local;

public final class StartIndexManagerTask implements Runnable {
    public final LocalCache cache;
    public final int kind;

    public StartIndexManagerTask(LocalCache cache, int kind) {
        this.cache = cache;
        this.kind = kind;
    }

    @Override
    public void run() {
        cache.indexManager.start();
    }
}
