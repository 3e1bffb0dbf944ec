/*
 * Queued measurement call that the mode field picks at construction. Mode 0 clears a conditional
 * user property, mode 1 fetches conditional user properties into a receiver, and any other mode
 * sets the current screen. zza() makes the call on the service's g object; a() acts only in mode
 * 1.
 */
package app.core;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.measurement.zzbz;
import com.google.android.gms.internal.measurement.zzee;

public final class MeasurementActionTask extends com.google.android.gms.internal.measurement.a {
    public final int mode;
    public final zzee service;
    public final Object payload;
    public final String eventName;
    public final String origin;

    /**
     * The activity overload fixes mode 2, which takes the setCurrentScreen branch.
     */
    public MeasurementActionTask(zzee instance, Activity activity, String str, String str2) {
        super(instance, true);
        this.mode = 2;
        this.service = instance;
        this.payload = activity;
        this.eventName = str;
        this.origin = str2;
    }

    /**
     * The payload type must match the mode: Bundle for 0, zzbz for 1, Activity otherwise, or the
     * casts in zza() throw ClassCastException.
     */
    public MeasurementActionTask(zzee instance, String str, String str2, Object obj, int i) {
        super(instance, true);
        this.mode = i;
        this.service = instance;
        this.eventName = str;
        this.origin = str2;
        this.payload = obj;
    }

    @Override // com.google.android.gms.internal.measurement.a
    public void a() {
        // Only mode 1 has a receiver to call, so it hands zzd a null value; the other modes do
        // nothing here.
        switch (this.mode) {
            case 1:
                ((zzbz) this.payload).zzd(null);
                return;
            default:
                return;
        }
    }

    @Override
    public final void zza() throws RemoteException {
        int i = this.mode;
        Object obj = this.payload;
        switch (i) {
            // checkNotNull throws NullPointerException if service.g is null, before any call is
            // made.
            case 0:
                Preconditions.checkNotNull(this.service.g).clearConditionalUserProperty(this.eventName, this.origin, (Bundle) obj);
                return;
            case 1:
                Preconditions.checkNotNull(this.service.g).getConditionalUserProperties(this.eventName, this.origin, (zzbz) obj);
                return;
            // The Activity is wrapped with ObjectWrapper for the call; this.a from the base class
            // is passed as the last argument.
            default:
                Preconditions.checkNotNull(this.service.g).setCurrentScreen(ObjectWrapper.wrap((Activity) obj), this.eventName, this.origin, this.a);
                return;
        }
    }
}
