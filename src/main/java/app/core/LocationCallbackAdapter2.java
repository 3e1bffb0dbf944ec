/*
 * Bridges location callbacks to a ListenerHolder: zzd wraps each Location in a LocationNotifier
 * for the holder to deliver, and zzc clears the holder. Both methods lock on this instance, so a
 * clear and a delivery never overlap.
 */
package app.core;

import android.location.Location;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.zzbc;

public final class LocationCallbackAdapter2 extends zzbc {
    public final ListenerHolder<LocationListener> listenerHolder;

    public LocationCallbackAdapter2(ListenerHolder<LocationListener> listenerHolder) {
        this.listenerHolder = listenerHolder;
    }

    public final synchronized void zzc() {
        this.listenerHolder.clear();
    }

    @Override // com.google.android.gms.location.zzbc
    public final synchronized void zzd(Location location) {
        this.listenerHolder.notifyListener(new LocationNotifier(location));
    }
}
