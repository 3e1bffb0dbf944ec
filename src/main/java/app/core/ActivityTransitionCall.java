/*
 * Hands an activity transition request and its PendingIntent to a Play services remote call. When
 * accept runs, the completion source is wrapped in a TaskResultCallback, and zzaz.zzr receives the
 * stored request, the intent and that callback.
 */
package app.core;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ActivityTransitionCall implements RemoteCall {
    public final ActivityTransitionRequest activityTransitionRequest;
    public final PendingIntent pendingIntent;

    public ActivityTransitionCall(ActivityTransitionRequest activityTransitionRequest, PendingIntent pendingIntent) {
        this.activityTransitionRequest = activityTransitionRequest;
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void accept(Object client, Object completionSource) throws RemoteException {
        zzaz locationClient = (zzaz) client;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completionSource;
        TaskResultCallback callback = new TaskResultCallback(taskCompletionSource);
        locationClient.zzr(this.activityTransitionRequest, this.pendingIntent, callback);
    }
}
