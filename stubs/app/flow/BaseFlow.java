// Stands in for kotlinx.coroutines.flow.AbstractFlow, the base of the flow { } builder's flow.
package app.flow;

/**
 * Implements no Flow, unlike kotlinx AbstractFlow.
 */
public abstract class BaseFlow<T> {
}
