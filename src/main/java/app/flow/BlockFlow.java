package app.flow;

public final class BlockFlow<T> extends BaseFlow<T> {
    public final functions.Function2<FlowEmitter<? super T>, coroutines.Continuation<? super kotlincore.Unit>, Object> block;

    public BlockFlow(functions.Function2<? super FlowEmitter<? super T>, ? super coroutines.Continuation<? super kotlincore.Unit>, ? extends Object> block) {
        // Unchecked cast through the raw type lets the wildcard-typed block be stored with exact
        // types.
        this.block = (functions.Function2<FlowEmitter<? super T>, coroutines.Continuation<? super kotlincore.Unit>, Object>) (functions.Function2) block;
    }
}
