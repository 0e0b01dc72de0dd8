/*
 * Flow that holds a suspending block receiving a FlowEmitter; the constructor narrows the block's
 * wildcard bounds with an unchecked cast so the field can be invoked directly.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class BlockFlow<T> extends BaseFlow<T> {
    public final Function2<FlowEmitter<? super T>, Continuation<? super Unit>, Object> block;

    public BlockFlow(Function2<? super FlowEmitter<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
        this.block = (Function2<FlowEmitter<? super T>, Continuation<? super Unit>, Object>) (Function2) block;
    }
}
