/*
 * Shared RemoteCall that takes the location service and a TaskCompletionSource, calls zzA on the
 * service and completes the task with whatever zzA returns. If the call throws RemoteException, it
 * propagates out of accept and the task is left uncompleted.
 */
package app.core;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.tasks.TaskCompletionSource;

// Completes the task with the value returned by the remote location client.
public final class LocationResultCall implements RemoteCall {
    public static final LocationResultCall INSTANCE = new LocationResultCall();

    private LocationResultCall() {
    }

    @Override
    public final void accept(Object service, Object callback) throws RemoteException {
        zzaz locationService = (zzaz) service;
        TaskCompletionSource result = (TaskCompletionSource) callback;

        Object value = locationService.zzA();
        result.setResult(value);
    }
}
