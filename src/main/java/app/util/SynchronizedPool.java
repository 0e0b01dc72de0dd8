/*
 * Wraps a bounded androidx SimplePool so each acquire and release runs under one shared lock,
 * letting several threads borrow and return instances.
 */
package app.util;

import androidx.core.util.Pools;

public final class SynchronizedPool<T> extends Pools.SimplePool<T> {
    public final Object lock = new Object();

    public SynchronizedPool(int maxPoolSize) {
        super(maxPoolSize);
    }

    @Override
    public final T acquire() {
        T instance;
        synchronized (this.lock) {
            // Returns null when the pool is empty.
            instance = super.acquire();
        }
        return instance;
    }

    @Override
    public final boolean release(T instance) {
        boolean released;
        synchronized (this.lock) {
            released = super.release(instance);
        }
        return released;
    }
}
