// Stands in for several library helpers under one invented name: ViewBindings.findChildViewById, LifecycleOwnerKt.getLifecycleScope
// and androidx.room.CoroutinesRoom.execute. Instances serve QuestionDaoImpl as its Date converter (no members are called on them).
package sb;

import android.os.CancellationSignal;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public class PreconditionUtils {
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return y_2.u(rootView, id);
    }

    public static LifecycleCoroutineScope getLifecycleScope(LifecycleOwner owner) {
        return y_2.A(owner);
    }

    public static <R> Object execute(RoomDatabase database, Callable<R> callable, Continuation<? super R> continuation) {
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    public static <R> Object execute(RoomDatabase database, CancellationSignal signal, Callable<R> callable,
            Continuation<? super R> continuation) {
        return CoroutinesRoom.execute(database, false, signal, callable, continuation);
    }
}
