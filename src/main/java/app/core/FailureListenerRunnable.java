/*
 * When run, delivers a failed task's exception to whatever OnFailureListener the holder currently
 * holds.
 */
package app.core;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

public final class FailureListenerRunnable implements Runnable {
    public final ListenerHolder holder;
    public final Task task;

    public FailureListenerRunnable(ListenerHolder listenerHolder, Task task) {
        this.holder = listenerHolder;
        this.task = task;
    }

    @Override
    public final void run() {
        // Holding the holder's lock keeps the listener read and the call together; a null listener
        // means nothing is delivered, and checkNotNull throws if the task carries no exception.
        synchronized (this.holder.lock) {
            OnFailureListener onFailureListener = this.holder.listener;
            if (onFailureListener != null) {
                onFailureListener.onFailure(Preconditions.checkNotNull(this.task.getException()));
            }
        }
    }
}
