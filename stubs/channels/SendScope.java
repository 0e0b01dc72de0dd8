// Stands in for kotlinx.coroutines.channels.ProducerScope: send() hands one element on; it returns
// kotlin.Unit, or CoroutineSingletons.COROUTINE_SUSPENDED when it suspends.
package channels;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SendScope<E> {
    Object send(E element, Continuation<? super Unit> continuation);
}
