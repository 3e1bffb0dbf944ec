/*
 * Runnable that captures a measurement service and a zzcf callback. When it runs, it hands the
 * callback to zzt on the object that the service's a.zzt() chain returns.
 */
package app.core;

import com.google.android.gms.internal.measurement.zzcf;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class AppMeasurementTask implements Runnable {
    public final zzcf callback;
    public final AppMeasurementDynamiteService service;

    public AppMeasurementTask(AppMeasurementDynamiteService appMeasurementDynamiteService, zzcf callback) {
        this.service = appMeasurementDynamiteService;
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.service.a.zzt().zzt(this.callback);
    }
}
