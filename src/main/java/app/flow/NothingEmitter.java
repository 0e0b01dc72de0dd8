package app.flow;

public final class NothingEmitter implements FlowEmitter<Object> {
    @Override
    public final Object emit(Object value, coroutines.Continuation<? super kotlincore.Unit> continuation) {
        // emit never returns: throw null raises NullPointerException.
        throw null;
    }
}
