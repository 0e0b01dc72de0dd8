// Stands in for Firestore's local.TargetData: a target and the id it is listened under.
package local;

import core.TargetSpec;

public final class TargetInfo {
    public final TargetSpec target;
    public final int targetId;

    public TargetInfo(TargetSpec target, int targetId) {
        this.target = target;
        this.targetId = targetId;
    }
}
