// com.google.firebase.FirebaseApp (firebase-common, served) under its R8 name, as App calls it:
// h(context) = initializeApp, d() = getInstance, b(type) = get(type).
package u7;

import android.content.Context;

import com.google.firebase.FirebaseApp;

public final class e_2 {
    private final FirebaseApp app;

    private e_2(FirebaseApp app) {
        this.app = app;
    }

    public static void h(Context context) {
        FirebaseApp.initializeApp(context);
    }

    public static e_2 d() {
        return new e_2(FirebaseApp.getInstance());
    }

    public final <T> T b(Class<T> type) {
        return app.get(type);
    }
}
