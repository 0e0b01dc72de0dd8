// Stands in for kotlinx.coroutines.channels.ProducerScope: send() hands one element on; it returns
// kotlin.Unit, or SuspendMarker.COROUTINE_SUSPENDED when it suspends.
package channels;

public interface SendScope<E> {
    Object send(E element, coroutines.Continuation<? super kotlincore.Unit> continuation);
}
