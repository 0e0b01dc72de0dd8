// Stands in for kotlinx.coroutines.CoroutineScope; hands on to the real interface.
package coroutinecore;

public interface CoroutineScope extends kotlinx.coroutines.CoroutineScope {
}
