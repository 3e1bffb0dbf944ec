/*
 * Captures the arguments of one measurement call so it can run later through any executor. run
 * forwards them unchanged to the helper obtained from the service.
 */
package app.core;

import com.google.android.gms.internal.measurement.zzcf;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzke;

public final class DynamiteLogRunnable implements Runnable {
    public final AppMeasurementDynamiteService service;
    public final zzcf callback;
    public final String eventName;
    public final String origin;
    public final boolean enabled;

    public DynamiteLogRunnable(AppMeasurementDynamiteService service, zzcf callback, String eventName, String origin, boolean enabled) {
        this.service = service;
        this.callback = callback;
        this.eventName = eventName;
        this.origin = origin;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        // The helper is looked up when the task runs, not when it is built, so it reflects the
        // service's state at that moment.
        zzke helper = service.a.zzt();
        helper.zzy(callback, eventName, origin, enabled);
    }
}
