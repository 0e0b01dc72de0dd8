// Stands in for kotlinx.coroutines.Dispatchers.getIO() under the invented name util.DispatcherProvider.
package util;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DispatcherProvider {
    public static final CoroutineDispatcher background = Dispatchers.getIO();
}
