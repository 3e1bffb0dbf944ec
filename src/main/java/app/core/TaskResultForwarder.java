/*
 * Continuation that carries a failed task's outcome into a separate TaskCompletionSource and
 * returns that source's task.
 */
package app.core;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskResultForwarder implements Continuation {
    public final TaskCompletionSource completionSource;

    public TaskResultForwarder(TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }

    /**
     * A successful task leaves the source untouched. A failure with an exception goes to
     * setException, and a failure without one completes the source with a null result. The caller
     * always gets the source's task, not the input task.
     */
    @Override
    public final Object then(Task task) {
        boolean successful = task.isSuccessful();
        TaskCompletionSource taskCompletionSource = this.completionSource;
        if (!successful) {
            if (task.getException() != null) {
                Exception exception = task.getException();
                if (exception != null) {
                    taskCompletionSource.setException(exception);
                }
            } else {
                // trySetResult does not throw if the source is already complete, unlike
                // setException on the other branch.
                taskCompletionSource.trySetResult(null);
            }
        }
        return taskCompletionSource.getTask();
    }
}
