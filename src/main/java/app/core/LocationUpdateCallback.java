/*
 * Fused-location callback that passes the latest location of each result, with the stored
 * listener, to its tracker and then unregisters itself from the tracker's fused location client.
 */
package app.core;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import kotlin.Unit;

public final class LocationUpdateCallback extends LocationCallback {
    public final LocationTracker locationTracker;
    public final Function1<Location, Unit> locationListener;

    public LocationUpdateCallback(LocationTracker locationTracker, Function1<? super Location, Unit> locationListener) {
        this.locationTracker = locationTracker;
        this.locationListener = (Function1<Location, Unit>) locationListener;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        Location lastLocation;
        Function1<Location, Unit> listener;
        super.onLocationResult(locationResult);
        // A null result is passed on as a null location rather than skipped, so the tracker still
        // hears back.
        if (locationResult == null) {
            lastLocation = null;
        } else {
            lastLocation = locationResult.getLastLocation();
        }
        listener = this.locationListener;
        // Delivery comes before removal, so the listener gets the location before updates stop.
        locationTracker.locationIsProvided$SnappLocationKit_release(lastLocation, listener);
        // One-shot request: stop updates once a result has been delivered
        locationTracker.fusedLocationClient.removeLocationUpdates(this);
    }
}
