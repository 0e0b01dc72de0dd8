/*
 * Emitter whose emit throws a NullPointerException on every call, because throw null raises one,
 * so it never returns.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class NothingEmitter implements FlowEmitter<Object> {
    @Override
    public final Object emit(Object value, Continuation<? super Unit> continuation) {
        throw null;
    }
}
