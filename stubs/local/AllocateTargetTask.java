// Stands in for Firestore LocalStore's "Allocate target" step, a lambda run in a transaction, which
// gives the target the next id (local ids go up by 2) and keeps it in the target cache; the kind its
// caller passes (8) carries no data.
package local;

import core.TargetSpec;

public final class AllocateTargetTask implements Runnable {
    public final Object cache;
    public final Object holder;
    public final Object target;
    public final int kind;

    public AllocateTargetTask(Object cache, Object holder, Object target, int kind) {
        this.cache = cache;
        this.holder = holder;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        LocalCache.TargetCache targetCache = ((LocalCache) cache).targetCache;
        LocalCache.TargetHolder allocated = (LocalCache.TargetHolder) holder;
        targetCache.highestTargetId += 2;
        allocated.targetId = targetCache.highestTargetId;
        allocated.targetInfo = new TargetInfo((TargetSpec) target, allocated.targetId);
        targetCache.targets.put((TargetSpec) target, allocated.targetInfo);
    }
}
