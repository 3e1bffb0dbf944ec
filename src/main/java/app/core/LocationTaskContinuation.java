/*
 * Continues a Google Play services task by forwarding its outcome to a TaskCompletionSource and
 * returning that source's task, so a caller can chain on the forwarded location result.
 */
package app.core;

import android.location.Location;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LocationTaskContinuation implements Continuation {
    public final TaskCompletionSource completionSource;

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        boolean isSuccessful = task.isSuccessful();
        TaskCompletionSource taskCompletionSource = this.completionSource;
        if (isSuccessful) {
            // trySetResult does not throw when the source has already completed, so a result that
            // comes after another one is ignored.
            taskCompletionSource.trySetResult((Location) task.getResult());
        } else {
            Exception exception = task.getException();
            // A failed task without an exception, such as a cancelled one, leaves the source
            // incomplete. setException throws IllegalStateException if the source has already
            // completed.
            if (exception != null) {
                taskCompletionSource.setException(exception);
            }
        }
        // Always returns the source's task, whether or not this call completed it.
        return this.completionSource.getTask();
    }

    public LocationTaskContinuation(TaskCompletionSource taskCompletionSource) {
        this.completionSource = taskCompletionSource;
    }
}
