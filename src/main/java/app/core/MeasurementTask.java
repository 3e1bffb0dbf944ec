/*
 * Runs one measurement call chosen by mode: 0 logHealthData, 1 performAction with a Bundle, 2
 * getMaxUserProperties, 3 onActivityCreated, and any other mode onActivitySaveInstanceState. Each
 * constructor fixes the mode and what owner, payload and target hold, and zza casts them back to
 * match. a() calls zzd(null) on the receiver in modes 1 and 2 and does nothing otherwise.
 */
package app.core;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.measurement.zzbz;
import com.google.android.gms.internal.measurement.zzee;

public final class MeasurementTask extends com.google.android.gms.internal.measurement.a {
    public final int mode;
    public final Object owner;
    public final Object payload;
    public final Object target;

    /**
     * Here owner is the zzee client, so only modes 0 to 2 fit. Modes 3 and 4 cast owner to
     * ActivityLifecycleBridge and would throw ClassCastException.
     */
    public MeasurementTask(zzee client, Object payload, zzbz receiver, int mode) {
        super(client, true);
        this.mode = mode;
        this.owner = client;
        this.payload = payload;
        this.target = receiver;
    }

    @Override // com.google.android.gms.internal.measurement.a
    public void a() {
        switch (this.mode) {
            case 1:
                ((zzbz) this.target).zzd(null);
                break;
            case 2:
                ((zzbz) this.target).zzd(null);
                break;
        }
    }

    @Override // com.google.android.gms.internal.measurement.a
    public final void zza() throws RemoteException {
        switch (this.mode) {
            case 0:
                Preconditions.checkNotNull(((zzee) this.owner).g)
                        .logHealthData(5, (String) this.payload, ObjectWrapper.wrap(this.target), ObjectWrapper.wrap(null), ObjectWrapper.wrap(null));
                return;
            case 1:
                Preconditions.checkNotNull(((zzee) this.owner).g)
                        .performAction((Bundle) this.payload, (zzbz) this.target, a);
                return;
            case 2:
                Preconditions.checkNotNull(((zzee) this.owner).g)
                        .getMaxUserProperties((String) this.payload, (zzbz) this.target);
                return;
            case 3:
                // Only the screen service bundle is passed on to the measurement service
                Bundle bundle = null;
                // A null payload stays null; otherwise a fresh Bundle keeps only the
                // screen-service entry, and only when that entry is itself a Bundle. Example:
                // {screen_service: X, other: 1} becomes {screen_service: X}, while a String under
                // that key gives an empty Bundle.
                if (((Bundle) this.payload) != null) {
                    Bundle bundle2 = new Bundle();
                    if (((Bundle) this.payload).containsKey("com.google.app_measurement.screen_service")) {
                        Object obj = ((Bundle) this.payload).get("com.google.app_measurement.screen_service");
                        if (obj instanceof Bundle) {
                            bundle2.putBundle("com.google.app_measurement.screen_service", (Bundle) obj);
                        }
                    }
                    bundle = bundle2;
                }
                Preconditions.checkNotNull(((ActivityLifecycleBridge) this.owner).client.g)
                        .onActivityCreated(ObjectWrapper.wrap((Activity) this.target), bundle, b);
                return;
            // Mode 4 from the ActivityLifecycleBridge constructor lands here, as would any unknown
            // mode. Here payload is the Activity and target the receiver, the reverse of mode 3.
            default:
                Preconditions.checkNotNull(((ActivityLifecycleBridge) this.owner).client.g)
                        .onActivitySaveInstanceState(ObjectWrapper.wrap((Activity) this.payload), (zzbz) this.target, b);
                return;
        }
    }

    /**
     * Mode 0 constructor: payload holds the name and target the object later wrapped for
     * logHealthData, which also gets the constant 5 and two wrapped nulls.
     */
    public MeasurementTask(zzee client, String name, Object payload) {
        super(client, false);
        this.mode = 0;
        this.owner = client;
        this.payload = name;
        this.target = payload;
    }

    public MeasurementTask(ActivityLifecycleBridge callbacks, Activity activity, zzbz receiver) {
        super(callbacks.client, true);
        this.mode = 4;
        this.owner = callbacks;
        this.payload = activity;
        this.target = receiver;
    }

    public MeasurementTask(ActivityLifecycleBridge callbacks, Bundle bundle, Activity activity) {
        super(callbacks.client, true);
        this.mode = 3;
        this.owner = callbacks;
        this.payload = bundle;
        this.target = activity;
    }
}
