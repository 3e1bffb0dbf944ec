/*
 * Completes a Play services TaskCompletionSource from a status callback. zzb receives a Status and
 * an optional PendingIntent, and TaskUtil.setResultOrApiException sets the task's result to a new
 * zzi around that intent on success or fails the task with an ApiException otherwise.
 */
package app.core;

import android.app.PendingIntent;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.fido.zzi;
import com.google.android.gms.internal.fido.zzl;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class StatusPendingIntentCallback extends zzl {
    public final TaskCompletionSource taskSource;

    public StatusPendingIntentCallback(TaskCompletionSource taskCompletionSource) {
        super();
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final void zzb(Status status, @Nullable PendingIntent pendingIntent) {
        TaskUtil.setResultOrApiException(status, new zzi(pendingIntent), this.taskSource);
    }
}
