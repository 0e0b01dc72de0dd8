// Invented name of androidx.activity.contextaware.OnContextAvailableListener: the no-argument form
// the injectors implement, handed on from the real callback.
package contextaware;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public interface ContextAvailableListener extends OnContextAvailableListener {
    void onContextAvailable();

    @Override
    default void onContextAvailable(Context context) {
        onContextAvailable();
    }
}
