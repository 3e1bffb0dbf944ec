/*
 * Forwards Play services location callbacks to a LocationCallback kept in a ListenerHolder. zzd
 * wraps each LocationResult in a LocationResultEvent, and zze wraps each LocationAvailability in a
 * LocationAvailabilityEvent; notifyListener then dispatches the event. clearListener empties the
 * holder.
 */
package app.core;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.zzaz;

public final class LocationCallbackAdapter extends zzaz {

    public final ListenerHolder<LocationCallback> listenerHolder;

    public LocationCallbackAdapter(ListenerHolder<LocationCallback> listenerHolder) {
        this.listenerHolder = listenerHolder;
    }

    /**
     * Only this method locks on the adapter; the two notify callbacks do not take the lock.
     */
    public final synchronized void clearListener() {
        listenerHolder.clear();
    }

    @Override
    public final void zzd(LocationResult locationResult) {
        listenerHolder.notifyListener(
                new LocationResultEvent(locationResult)
        );
    }

    @Override
    public final void zze(LocationAvailability locationAvailability) {
        listenerHolder.notifyListener(
                new LocationAvailabilityEvent(locationAvailability)
        );
    }

}
