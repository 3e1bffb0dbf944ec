/*
 * Turns a Google API client connection failure into a completed pending result. When the
 * connection fails, the wrapped StatusPendingResult is completed with a new Status of code 8.
 */
package app.core;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.StatusPendingResult;

public final class ConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {
    public final StatusPendingResult pendingResult;

    public ConnectionFailedListener(StatusPendingResult statusPendingResult) {
        this.pendingResult = statusPendingResult;
    }

    @Override // com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener
    public final void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // The ConnectionResult details are dropped, so callers only see the fixed status code.
        this.pendingResult.setResult(new Status(8));
    }
}
