/*
 * Binder callback that completes a task from a remote result. When zzb receives a status and a
 * pending intent, TaskUtil gives the task the pending intent as its result on success, or fails it
 * with an API exception otherwise.
 */
package app.core;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.fido.zzq;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class PendingIntentCallback extends zzq {

    public final TaskCompletionSource taskSource;

    public PendingIntentCallback(TaskCompletionSource taskSource) {
        super();
        this.taskSource = taskSource;
    }

    @Override
    public final void zzb(Status status, PendingIntent pendingIntent) throws RemoteException {
        TaskUtil.setResultOrApiException(status, pendingIntent, this.taskSource);
    }
}
