// androidx.core.util.Pools.SimplePool as R8 merged it (obfuscated name); the second int is the merge
// mark. Hands on to the real SimplePool.
package o;

import androidx.core.util.Pools;

public class e_2<T> extends Pools.SimplePool<T> {
    public e_2(int maxPoolSize, int kind) {
        super(maxPoolSize);
    }
}
