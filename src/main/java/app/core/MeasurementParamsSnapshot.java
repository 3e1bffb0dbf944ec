package app.core;

import com.google.android.gms.measurement.internal.zziq;

import java.util.Map;

// Base with typed accessors for a measurement value.
public abstract class MeasurementParamsSnapshot implements zziq {
    /**
     * Boxed return types, so implementations can return null.
     */
    public abstract Boolean zzc();

    public abstract Double zzd();

    public abstract Integer zze();

    public abstract Long zzf();

    public abstract String zzl();

    public abstract Map zzn(boolean v);
}
