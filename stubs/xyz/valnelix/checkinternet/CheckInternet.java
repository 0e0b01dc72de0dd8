// Stands in for the maker's connectivity check library (xyz.valnelix.checkinternet, not served):
// answers whether the phone has a connected network, read from the system ConnectivityManager.
package xyz.valnelix.checkinternet;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function1;

public final class CheckInternet {

    /**
     * Checks the active network and later, on the main thread, calls onResult with true when it is
     * connected, false otherwise.
     */
    public final void check(Function1<? super Boolean, ?> onResult) {
        ConnectivityManager manager = (ConnectivityManager) application().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        boolean connected = network != null && network.isConnected();
        new Handler(Looper.getMainLooper()).post(() -> onResult.invoke(connected));
    }

    // The library takes no Context: the running application is the process's own.
    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
