// Stands in for okio.BufferedSource as app.source.ClosableSource uses it: a readable stream that can be closed.
package streams;

import java.io.Closeable;

public interface Stream extends Closeable {
}
