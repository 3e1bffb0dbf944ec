/*
 * Binder status callback that completes a task: onResult passes the Status and true to
 * TaskUtil.trySetResultOrApiException, which sets a result on the stored TaskCompletionSource when
 * the status is a success and fails it with an ApiException when it is not.
 */
package app.core;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class StatusResultCallback3 extends IStatusCallback.Stub {
    public final TaskCompletionSource taskSource;

    public StatusResultCallback3(TaskCompletionSource taskCompletionSource) {
        super();
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final void onResult(Status status) {
        TaskUtil.trySetResultOrApiException(status, true, this.taskSource);
    }
}
