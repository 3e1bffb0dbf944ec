/*
 * A task continuation that ignores the finished task and always returns null, whatever its
 * outcome.
 */
package app.core;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class NoOpTaskContinuation implements Continuation<Object, Void> {
  @Override
  public Void then(@NonNull Task<Object> task) throws Exception {
    // No-op
    return null;
  }
}
