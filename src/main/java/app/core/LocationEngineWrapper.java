/*
 * Adapts a LocationEngineDelegate to the location engine interface by turning each callback into a
 * delegate listener of type T. requestLocationUpdates creates that listener once per callback,
 * records it in listenerMap and passes it to the delegate on the given looper;
 * removeLocationUpdates takes the mapping out so the delegate removes that same listener.
 * getLastLocation and the PendingIntent variants forward straight to the delegate.
 */
package app.core;

import android.app.PendingIntent;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mapbox.android.core.location.LocationEngine;

import java.util.concurrent.ConcurrentHashMap;

public final class LocationEngineWrapper<T> implements LocationEngine {
    public final LocationEngineDelegate<T> delegate;
    // Maps each callback to the listener created for it by the delegate.
    public ConcurrentHashMap listenerMap;

    public LocationEngineWrapper(LocationEngineDelegate<T> listenerEngine) {
        this.delegate = listenerEngine;
    }

    @Override
    public void getLastLocation(@NonNull LocationEngineCallback<LocationEngineResult> callback) throws SecurityException {
        Checks.checkNotNull(callback, "callback == null");
        this.delegate.getLastLocation(callback);
    }

    @Override
    public void removeLocationUpdates(@NonNull LocationEngineCallback<LocationEngineResult> callback) {
        Checks.checkNotNull(callback, "callback == null");
        ConcurrentHashMap concurrentHashMap = this.listenerMap;
        // If updates were never requested, or this callback was never registered, the delegate
        // receives null.
        this.delegate.removeLocationUpdates((T) (concurrentHashMap != null ? concurrentHashMap.remove(callback) : null));
    }

    @Override
    public void requestLocationUpdates(@NonNull LocationEngineRequest request, @NonNull LocationEngineCallback<LocationEngineResult> callback, @Nullable Looper looper)
            throws SecurityException {
        Checks.checkNotNull(request, "request == null");
        Checks.checkNotNull(callback, "callback == null");
        if (this.listenerMap == null) {
            this.listenerMap = new ConcurrentHashMap<>();
        }
        Object obj = this.listenerMap.get(callback);
        // A repeated request for the same callback passes the existing listener again instead of
        // creating a second one.
        if (obj == null) {
            obj = this.delegate.createListener(callback);
        }
        this.listenerMap.put(callback, obj);
        LocationEngineDelegate<T> locationEngineDelegate = this.delegate;
        // A null looper falls back to the main looper, so callbacks run on the main thread unless
        // one is supplied.
        if (looper == null) {
            looper = Looper.getMainLooper();
        }
        locationEngineDelegate.requestLocationUpdates(request, (T) obj, looper);
    }

    @Override
    public void removeLocationUpdates(PendingIntent pendingIntent) {
        this.delegate.removeLocationUpdates(pendingIntent);
    }

    @Override
    public void requestLocationUpdates(@NonNull LocationEngineRequest request, PendingIntent pendingIntent) throws SecurityException {
        Checks.checkNotNull(request, "request == null");
        this.delegate.requestLocationUpdates(request, pendingIntent);
    }
}
