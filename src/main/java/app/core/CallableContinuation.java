/*
 * Adapts a Callable to a Play services Continuation: when the preceding Task<Void> completes, then
 * ignores that task and returns the callable's result, letting any exception from call escape.
 */
package app.core;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Callable;

public final class CallableContinuation implements Continuation<Void, Object> {
    public final Callable callable;

    public CallableContinuation(Callable callable) {
        this.callable = callable;
    }

    @Override
    public Object then(@NonNull Task<Void> task) throws Exception {
        return this.callable.call();
    }
}
