/*
 * Sends a LocationSettingsRequest as a RemoteCall. accept casts its untyped arguments to the
 * location client zzaz and to a TaskCompletionSource, and wraps the source in a
 * LocationSettingsResultHolder. It then passes the stored request and that holder to zzL, with
 * null as the third argument.
 */
package app.core;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LocationSettingsRequestCall implements RemoteCall {

    public final LocationSettingsRequest settingsRequest;

    public LocationSettingsRequestCall(LocationSettingsRequest settingsRequest) {
        this.settingsRequest = settingsRequest;
    }

    @Override
    public final void accept(Object client, Object taskSource) throws RemoteException {

        // Arguments of other types fail these casts with a ClassCastException before any call is
        // made.
        zzaz locationClient = (zzaz) client;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) taskSource;

        LocationSettingsResultHolder locationSettingsResultHolder = new LocationSettingsResultHolder(taskCompletionSource);
        locationClient.zzL(
                settingsRequest,
                locationSettingsResultHolder,
                null
        );
    }
}
