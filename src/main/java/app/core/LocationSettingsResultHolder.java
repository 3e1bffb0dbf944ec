/*
 * Turns the outcome of a location settings check into a Task result. A successful status completes
 * the task with a LocationSettingsResponse wrapping the result. A failing status completes it
 * exceptionally with an ApiException or a ResolvableApiException carrying that status.
 */
package app.core;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LocationSettingsResultHolder implements BaseImplementation.ResultHolder {
    /**
     * A second completion of this source through setResult or setException would throw
     * IllegalStateException.
     */
    public final TaskCompletionSource<LocationSettingsResponse> completer;

    public LocationSettingsResultHolder(TaskCompletionSource<LocationSettingsResponse> completer) {
        this.completer = completer;
    }

    @Override
    public final void setFailedResult(Status status) {
        // Wraps the status as a plain ApiException, even if the status has a resolution.
        ApiException exception = new ApiException(status);
        completer.setException(exception);
    }

    @Override
    public final void setResult(Object settingsResult) {
        LocationSettingsResult result = (LocationSettingsResult) settingsResult;
        Status status = result.getStatus();

        // Signal success or failure based on the resulting status.
        TaskCompletionSource<LocationSettingsResponse> taskSource = completer;
        // Success is checked first, so a successful status that also carries a resolution is still
        // delivered as a result.
        if (status.isSuccess()) {
            LocationSettingsResponse response = new LocationSettingsResponse(result);
            taskSource.setResult(response);
            return;
        }

        // A failure with a resolution is reported as resolvable so the caller can start it.
        if (status.hasResolution()) {
            ResolvableApiException exception = new ResolvableApiException(status);
            taskSource.setException(exception);
            return;
        }

        // Otherwise the request failed without a resolution.
        ApiException exception2 = new ApiException(status);
        taskSource.setException(exception2);
    }
}
