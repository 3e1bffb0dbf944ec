/*
 * Completion listener that schedules a ContinuationRunnable for the finished task on the given
 * executor; the runnable receives this listener, so it can use the continuation and the handler.
 */
package app.core;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class TaskExecutorListener implements TaskCompletionListener {
  public final Executor executor;
  public final Continuation continuation;
  public final ContinuationTask completionHandler;

  public TaskExecutorListener(@NonNull Executor executor, @NonNull Continuation continuation, @NonNull ContinuationTask completionHandler) {
    this.executor = executor;
    this.continuation = continuation;
    this.completionHandler = completionHandler;
  }

  @Override
  public final void zzc() {
    // Calling zzc always throws, so zzd is the only callback this listener handles.
    throw new UnsupportedOperationException();
  }

  // Runs the continuation for the completed task on the executor.
  @Override
  public final void zzd(@NonNull final Task task) {
    ContinuationRunnable runnable = new ContinuationRunnable(this, task);
    // Returns without waiting; the continuation runs on whichever thread the executor picks.
    executor.execute(runnable);
  }
}
