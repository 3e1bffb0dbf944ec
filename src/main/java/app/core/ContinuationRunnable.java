/*
 * Runs one continuation step for a task chain. It calls the listener's continuation on the
 * finished task and reports any thrown exception to the listener's completion source. Otherwise it
 * subscribes the listener to the success, failure and cancel outcomes of the task the continuation
 * returned.
 */
package app.core;

import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

public final class ContinuationRunnable implements Runnable {
    public final ContinuationTaskListener eventTypeRx;

    public ContinuationRunnable(ContinuationTaskListener listener, Task task) {
        this.eventTypeRx = listener;
        this.task = task;
    }

    public final Task task;

    @Override // java.lang.Runnable
    public final void run() {
        ContinuationTaskListener listener = this.eventTypeRx;
        Task task = this.task;
        Task then;
        try {
            // The continuation must return a Task; any other type fails this cast with
            // ClassCastException, which the catch below reports.
            then = (Task) listener.HandlerDispatcher.then(task);
        } catch (RuntimeExecutionException e) {
            // Unwraps a RuntimeExecutionException so the real failure is reported. A cause that is
            // not an Exception, such as an Error, leaves the wrapper itself to be reported.
            if (e.getCause() instanceof Exception) {
                listener.completionSource.zza((Exception) e.getCause());
                return;
            }
            listener.completionSource.zza(e);
            return;
        } catch (Exception e2) {
            listener.completionSource.zza(e2);
            return;
        }
        // A null task cannot be chained, so the listener fails with a NullPointerException
        // instead.
        if (then == null) {
            listener.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        // Registering all three listeners means the listener hears the outcome however the
        // returned task ends.
        ListenerExecutor executor = TaskExecutors.a;
        then.addOnSuccessListener(executor, listener);
        then.addOnFailureListener(executor, listener);
        then.addOnCanceledListener(executor, listener);
    }
}
