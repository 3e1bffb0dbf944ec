/*
 * Passes Google Play services connection callbacks on to a zaaw client. A successful connection
 * checks that the client's r is present, then hands a new SignInResultHandler for the client to k.
 * A failed connection is handled while holding the client's lock b, and suspension is ignored.
 */
package app.core;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.zaaw;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.locks.Lock;

public final class GoogleApiConnectionListener implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    public final zaaw apiClient;

    public GoogleApiConnectionListener(zaaw apiClient) {
        this.apiClient = apiClient;
    }

    @Override // com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks
    public final void onConnected(@Nullable Bundle bundle) {
        zaaw client = this.apiClient;
        ClientSettings clientSettings = client.r;
        // Throws if r is null, so the sign-in step never runs without it; the returned value is
        // not kept.
        Preconditions.checkNotNull(clientSettings);
        // The null check throws before zad if k is absent.
        Preconditions.checkNotNull(client.k).zad(new SignInResultHandler(client));
    }

    @Override // com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks
    public final void onConnectionSuspended(int i) {
    }

    @Override // com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener
    public final void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        zaaw client = this.apiClient;
        Lock lock = client.b;
        // The lock covers both the branch decision and the calls it makes, and the finally
        // releases it even if one of them throws.
        lock.lock();
        try {
            // When l is set and the result offers no resolution, a() then f() run in that order;
            // in every other case the result goes to d.
            if (client.l && !connectionResult.hasResolution()) {
                client.a();
                client.f();
            } else {
                client.d(connectionResult);
            }
        } finally {
            client.b.unlock();
        }
    }
}
