/*
 * Readable state that can also be collected as a flow and accepts new values through emit.
 */
package app.flow;

public interface MutableStateValue<T> extends StateReader<T>, FlowCollectable<T>, FlowEmitter {
}
