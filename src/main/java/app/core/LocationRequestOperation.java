/*
 * Runs one location request on a GoogleApiClient. doExecute casts the client to zzaz and calls zzw
 * with the stored zzbq request, passing this operation as the second argument.
 */
package app.core;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.location.zzbq;

public final class LocationRequestOperation extends LocationApiMethod {

    public final zzbq request;

    public LocationRequestOperation(GoogleApiClient googleApiClient, zzbq request) {
        super(googleApiClient);
        this.request = request;
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((zzaz) anyClient).zzw(request, this);
    }

}
