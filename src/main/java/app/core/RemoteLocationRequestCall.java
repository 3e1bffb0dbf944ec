/*
 * Sends a location request with a PendingIntent through the fused location client. When the remote
 * call runs, the request is stamped with the client's context attribution tag and then passed on
 * with a callback that completes the task.
 */
package app.core;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.internal.location.zzba;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class RemoteLocationRequestCall implements RemoteCall {
    public final FusedLocationProviderClient client;
    public final zzba request;
    public final PendingIntent pendingIntent;

    public RemoteLocationRequestCall(FusedLocationProviderClient fusedLocationProviderClient, zzba zzbaVar, PendingIntent pendingIntent) {
        this.client = fusedLocationProviderClient;
        this.request = zzbaVar;
        this.pendingIntent = pendingIntent;
    }

    @Override // com.google.android.gms.common.api.internal.RemoteCall
    public final void accept(Object obj, Object obj2) throws RemoteException {
        GoogleApi googleApi = this.client;
        // The two untyped arguments are cast: the first is the target that receives the request,
        // and the second is the task to complete.
        zzaz zzazVar = (zzaz) obj;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
        // getClass throws NullPointerException if the client is null, before any work is done.
        googleApi.getClass();
        TaskStatusCallback statusCallback = new TaskStatusCallback(taskCompletionSource);
        String contextAttributionTag = googleApi.getContextAttributionTag();
        zzba zzbaVar = this.request;
        // The request object is modified in place, so the tag must be set before it is handed over
        // on the next line.
        zzbaVar.zzc(contextAttributionTag);
        zzazVar.zzD(zzbaVar, this.pendingIntent, statusCallback);
    }
}
