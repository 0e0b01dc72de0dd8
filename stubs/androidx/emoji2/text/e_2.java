// R8-merged Firestore lambda under its obfuscated name; kind 8: LocalStore's "Allocate target" step,
// which gives the target the next id (local ids go up by 2) and keeps it in the target cache.
package androidx.emoji2.text;

import core.TargetSpec;
import local.LocalCache;
import local.TargetInfo;

public final class e_2 implements Runnable {
    public final Object cache;
    public final Object holder;
    public final Object target;
    public final int kind;

    public e_2(Object cache, Object holder, Object target, int kind) {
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
