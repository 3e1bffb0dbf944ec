/*
 * Completion listener that acts once its task finishes, whatever the outcome. It removes the
 * completion source given at construction from the owning registry's pendingSources, holding
 * registry.lock during the removal.
 */
package app.core;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class PendingTaskRemover implements OnCompleteListener {
    public final TaskCompletionSource completionSource;
    public final PendingTaskRegistry owner;

    public PendingTaskRemover(PendingTaskRegistry owner, TaskCompletionSource taskCompletionSource) {
        this.owner = owner;
        this.completionSource = taskCompletionSource;
    }

    @Override
    public final void onComplete(Task task) {
        // The task argument is not read; only the stored source is removed.
        PendingTaskRegistry registry = this.owner;
        TaskCompletionSource taskCompletionSource = this.completionSource;
        synchronized (registry.lock) {
            registry.pendingSources.remove(taskCompletionSource);
        }
    }
}
