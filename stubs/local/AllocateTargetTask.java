// Stands in for Firestore LocalStore's "Allocate target" step, a lambda run in a transaction, which
// gives the target the next id (local ids go up by 2) and keeps it in the target cache; the kind its
// caller passes (8) carries no data.
package local;

import core.TargetSpec;

public final class AllocateTargetTask implements Runnable {
    public final LocalCache cache;
    public final LocalCache.TargetHolder holder;
    public final TargetSpec target;
    public final int kind;

    public AllocateTargetTask(LocalCache cache, LocalCache.TargetHolder holder, TargetSpec target, int kind) {
        this.cache = cache;
        this.holder = holder;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        LocalCache.TargetCache targetCache = cache.targetCache;
        // Always makes a new id; LocalStore first reuses the target data already cached for this
        // target.
        targetCache.highestTargetId += 2;
        holder.targetId = targetCache.highestTargetId;
        holder.targetInfo = new TargetInfo(target, holder.targetId);
        targetCache.targets.put(target, holder.targetInfo);
    }
}
