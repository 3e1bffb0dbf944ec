/*
 * Completes a TaskCompletionSource from a Status delivered by a Play services callback; TaskUtil
 * sets a result when the status is a success and an ApiException when it is not.
 */
package app.core;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.auth_api_phone.zzi;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class StatusResultCallback2 extends zzi {
    public final TaskCompletionSource taskSource;

    public StatusResultCallback2(TaskCompletionSource taskSource) {
        this.taskSource = taskSource;
    }

    @Override
    public final void zzb(Status status) {
        TaskUtil.setResultOrApiException(status, this.taskSource);
    }
}
