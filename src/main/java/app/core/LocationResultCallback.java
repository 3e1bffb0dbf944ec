/*
 * Fetches a single location: the first result delivered completes the task with that result's last
 * location, and the callback then removes itself from the client. Callers register it for updates
 * and wait on the task from taskSource.
 */
package app.core;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LocationResultCallback extends LocationCallback {
    public final FusedLocationProviderClient locationClient;
    public final TaskCompletionSource taskSource;

    public LocationResultCallback(FusedLocationProviderClient fusedLocationProviderClient, TaskCompletionSource taskCompletionSource) {
        super();
        this.locationClient = fusedLocationProviderClient;
        this.taskSource = taskCompletionSource;
    }

    @Override // com.google.android.gms.location.LocationCallback
    public final void onLocationAvailability(LocationAvailability locationAvailability) {
    }

    @Override // com.google.android.gms.location.LocationCallback
    public final void onLocationResult(LocationResult locationResult) {
        // trySetResult does nothing if the task is already complete, so a result that arrives
        // before removal takes effect cannot throw.
        this.taskSource.trySetResult(locationResult.getLastLocation());
        this.locationClient.removeLocationUpdates(this);
    }
}
