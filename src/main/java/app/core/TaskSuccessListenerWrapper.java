/*
 * Forwards a completed task to an executor as a TaskSuccessRunnable, but only when the task
 * succeeded. A null listener, set by cancel, stops further dispatch, and a shared lock guards
 * reads and writes of the listener.
 */
package app.core;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;

public final class TaskSuccessListenerWrapper implements TaskListener {
    public final Executor executor;
    public final Object lock = new Object();
    @Nullable
    public OnSuccessListener listener;

    public TaskSuccessListenerWrapper(@NonNull Executor executor, @NonNull OnSuccessListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void cancel() {
        synchronized (this.lock) {
            // Clearing the listener under the lock makes any later onComplete return before
            // dispatch.
            this.listener = null;
        }
    }

    @Override
    public final void onComplete(@NonNull Task task) {
        // Unsuccessful tasks are ignored, so the success listener only ever sees successful
        // results.
        if (!task.isSuccessful()) {
            return;
        }
        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }
        // The runnable runs on the caller-supplied executor, not on the thread that completed the
        // task.
        this.executor.execute(new TaskSuccessRunnable(this, task));
    }
}
