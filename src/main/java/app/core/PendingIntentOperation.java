/*
 * Runs one client call with a stored PendingIntent and marks the operation as successful.
 */
package app.core;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.location.zzaz;

public final class PendingIntentOperation extends ApiCallTask {
    public final PendingIntent pendingIntent;

    public PendingIntentOperation(GoogleApiClient googleApiClient, PendingIntent pendingIntent) {
        super(googleApiClient);
        // The intent is stored without a null check and is used only when doExecute runs.
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((zzaz) anyClient).zzt(this.pendingIntent);
        // This is reached only if the cast and zzt both return normally; a RemoteException from
        // zzt propagates, and no success result is set.
        setResult(Status.RESULT_SUCCESS);
    }
}
