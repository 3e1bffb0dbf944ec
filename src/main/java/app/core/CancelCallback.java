/*
 * Forwards a task's cancellation to a listener on a chosen executor, and lets the listener be
 * detached. The listener field is guarded by lock. onComplete checks it under the lock and hands
 * the call to a CancelNotifier that runs on the executor.
 */
package app.core;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;

public final class CancelCallback implements TaskCompletionListener {

    public final Executor executor;
    public final Object lock = new Object();
    @Nullable
    public OnCanceledListener cancelListener;

    public CancelCallback(@NonNull Executor executor, @NonNull OnCanceledListener cancelListener) {
        this.executor = executor;
        this.cancelListener = cancelListener;
    }

    @Override
    public final void removeListener() {
        synchronized (lock) {
            // After this, a cancelled completion returns early and schedules no notifier.
            cancelListener = null;
        }
    }

    @Override
    public final void onComplete(@NonNull Task task) {
        if (task.isCanceled()) {
            synchronized (lock) {
                // A detached listener means nothing is scheduled.
                if (cancelListener == null) {
                    return;
                }
            }
            // The listener is notified on the executor, outside the lock
            executor.execute(new CancelNotifier(this));
        }
    }
}
