// Stands in for java.util.concurrent.Callable under an invented name; compute() hands on to call().
package callables;

import java.util.concurrent.Callable;

public interface ValueSource<V> extends Callable<V> {
    default V compute() throws Exception {
        return call();
    }
}
