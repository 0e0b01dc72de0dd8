// R8-merged Firestore lambda under its obfuscated name; kind 15: LocalStore's "Start IndexManager" step.
package androidx.appcompat.widget;

import local.LocalCache;

public final class d1_2 implements Runnable {
    public final Object target;
    public final int kind;

    public d1_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((LocalCache) target).indexManager.start();
    }
}
