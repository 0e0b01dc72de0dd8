// Stands in for kotlinx.coroutines.channels.ReceiveChannel: poll() takes the next element, or null when none is left.
package channels;

public interface ReceiveChannel<E> {
    E poll();
}
