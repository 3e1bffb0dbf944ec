/*
 * Queues a measurement operation on the client it is built with; when that operation runs, it asks
 * the client's service to reset analytics data.
 */
package app.core;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzee;

public final class AnalyticsResetter extends com.google.android.gms.internal.measurement.a {
    public final zzee client;

    @Override // com.google.android.gms.internal.measurement.a
    public final void zza() throws RemoteException {
        // Preconditions.checkNotNull throws if the referenced member is null, so the reset is
        // never sent to a null target.
        Preconditions.checkNotNull(client.g).resetAnalyticsData(a);
    }

    public AnalyticsResetter(zzee zzee) {
        super(zzee, true);
        this.client = zzee;
    }
}
