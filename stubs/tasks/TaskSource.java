// com.google.android.gms.tasks.TaskCompletionSource (play-services-tasks, served) under an invented name, as
// DispatchRunnable calls it: fail = setException, complete = setResult.
package tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

public class TaskSource<TResult> extends TaskCompletionSource<TResult> {
    public final void fail(Exception exception) {
        setException(exception);
    }

    public final void complete(TResult result) {
        setResult(result);
    }
}
