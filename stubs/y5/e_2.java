// com.google.android.gms.tasks.OnFailureListener (play-services-tasks, served) under its R8 name:
// implementers write j(exception), which onFailure hands on to.
package y5;

import com.google.android.gms.tasks.OnFailureListener;

public interface e_2 extends OnFailureListener {
    void j(Exception exception);

    @Override
    default void onFailure(Exception exception) {
        j(exception);
    }
}
