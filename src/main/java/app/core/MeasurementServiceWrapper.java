/*
 * Wraps a zziq and forwards every call to it, so all behavior and state live in the delegate. Most
 * methods pass their arguments straight through. The typed getters instead call the delegate's zzg
 * with a fixed id and cast the result, and zzn reaches zzo with a null package and a null filter.
 */
package app.core;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzhk;
import com.google.android.gms.measurement.internal.zzhl;
import com.google.android.gms.measurement.internal.zziq;

import java.util.List;
import java.util.Map;

public final class MeasurementServiceWrapper extends MeasurementParamsSnapshot {
    public final zziq measurementDelegate;

    /**
     * Preconditions.checkNotNull throws on a null delegate, so a wrapper never exists without one,
     * and later calls need no null check.
     */
    public MeasurementServiceWrapper(zziq baseService) {
        Preconditions.checkNotNull(baseService);
        this.measurementDelegate = baseService;
    }

    @Override
    public final int zza(String propertyName) {
        return this.measurementDelegate.zza(propertyName);
    }

    @Override
    public final long zzb() {
        return this.measurementDelegate.zzb();
    }

    @Override
    public final Boolean zzc() {
        // The cast pairs id 4 with Boolean; if the delegate returns another type for that id, a
        // ClassCastException is thrown here rather than inside the delegate.
        return (Boolean) this.measurementDelegate.zzg(4);
    }

    @Override
    public final Double zzd() {
        // The same pattern as zzc: id 2 pairs with Double, 3 with Integer, 1 with Long and 0 with
        // String in zzl.
        return (Double) this.measurementDelegate.zzg(2);
    }

    @Override
    public final Integer zze() {
        return (Integer) this.measurementDelegate.zzg(3);
    }

    @Override
    public final Long zzf() {
        return (Long) this.measurementDelegate.zzg(1);
    }

    @Override
    public final Object zzg(int typeId) {
        // This is the untyped form that the typed getters are built on, and it returns whatever
        // the delegate yields for typeId.
        return this.measurementDelegate.zzg(typeId);
    }

    @Override
    public final String zzh() {
        return this.measurementDelegate.zzh();
    }

    @Override
    public final String zzi() {
        return this.measurementDelegate.zzi();
    }

    @Override
    public final String zzj() {
        return this.measurementDelegate.zzj();
    }

    @Override
    public final String zzk() {
        return this.measurementDelegate.zzk();
    }

    @Override
    public final String zzl() {
        return (String) this.measurementDelegate.zzg(0);
    }

    @Override
    public final List zzm(String packageName, String userPropertyNameFilter) {
        return this.measurementDelegate.zzm(packageName, userPropertyNameFilter);
    }

    @Override
    public final Map zzn(boolean includeInternal) {
        // Both the package name and the filter are null, so zzn(b) on this wrapper equals
        // zzo(null, null, b).
        return this.measurementDelegate.zzo(null, null, includeInternal);
    }

    @Override
    public final Map zzo(String packageName, String userPropertyNameFilter, boolean includeInternal) {
        return this.measurementDelegate.zzo(packageName, userPropertyNameFilter, includeInternal);
    }

    @Override
    public final void zzp(String userPropertyName) {
        this.measurementDelegate.zzp(userPropertyName);
    }

    @Override
    public final void zzq(String packageName, String userPropertyName, Bundle userPropertyValue) {
        this.measurementDelegate.zzq(packageName, userPropertyName, userPropertyValue);
    }

    @Override
    public final void zzr(String propertyValue) {
        this.measurementDelegate.zzr(propertyValue);
    }

    @Override
    public final void zzs(String packageName, String eventName, Bundle eventParams) {
        this.measurementDelegate.zzs(packageName, eventName, eventParams);
    }

    @Override
    public final void zzt(String packageName, String eventName, Bundle eventParams, long timestamp) {
        // This differs from zzs only in forwarding an explicit timestamp.
        this.measurementDelegate.zzt(packageName, eventName, eventParams, timestamp);
    }

    @Override
    public final void zzu(zzhl eventListener) {
        this.measurementDelegate.zzu(eventListener);
    }

    @Override
    public final void zzv(Bundle consentSettings) {
        this.measurementDelegate.zzv(consentSettings);
    }

    @Override
    public final void zzw(zzhk appListener) {
        this.measurementDelegate.zzw(appListener);
    }

    @Override
    public final void zzx(zzhl eventListener) {
        this.measurementDelegate.zzx(eventListener);
    }
}
