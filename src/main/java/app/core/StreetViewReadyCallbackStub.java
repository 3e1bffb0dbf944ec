/*
 * Binder callback stub for street view panorama readiness. It wraps the delegate it receives in a
 * StreetViewPanorama and passes that to the stored callback.
 */
package app.core;

import android.os.RemoteException;

import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback;
import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate;
import com.google.android.gms.maps.internal.zzbq;

public final class StreetViewReadyCallbackStub extends zzbq {
    public final OnStreetViewPanoramaReadyCallback callback;

    public StreetViewReadyCallbackStub(OnStreetViewPanoramaReadyCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void zzb(IStreetViewPanoramaDelegate streetViewPanorama) throws RemoteException {
        // A new StreetViewPanorama wrapper is created for each call; exceptions thrown by the
        // callback reach the caller.
        this.callback.onStreetViewPanoramaReady(new StreetViewPanorama(streetViewPanorama));
    }
}
