// Stands in for Firestore's remote.AbstractStream: each response the stream receives goes to its handler.
package remote;

import java.util.function.Consumer;

public class BaseStream {
    private final Consumer<Object> onResponse;

    public BaseStream(Consumer<Object> onResponse) {
        this.onResponse = onResponse;
    }

    public void handleResponse(Object response) {
        onResponse.accept(response);
    }

    // AbstractStream.StreamObserver: the gRPC observer feeding this stream.
    public final class StreamObserver {
        public final BaseStream outer = BaseStream.this;
    }
}
