// R8-merged Firestore lambda under its obfuscated name; kind 16: LocalStore's "Start MutationQueue" step.
package androidx.activity;

import local.LocalCache;

public final class d implements Runnable {
    public final Object target;
    public final int kind;

    public d(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((LocalCache) target).mutationQueue.start();
    }
}
