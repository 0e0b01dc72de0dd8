/*
 * Collectable flow that also exposes its current value through getValue.
 */
package app.flow;

public interface StateReader<T> extends FlowCollectable<T> {
    T getValue();
}
