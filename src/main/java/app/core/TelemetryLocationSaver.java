/*
 * Runnable that saves the enabled flag under mapboxTelemetryLocationState in a preferences store.
 * The write uses apply, so it finishes asynchronously.
 */
package app.core;

import android.content.SharedPreferences;

public final class TelemetryLocationSaver implements Runnable {

    public final boolean enabled;

    public TelemetryLocationSaver(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void run() {
        try {
            SharedPreferences locationPreferences = PreferenceStores.obtain(com.mapbox.android.telemetry.a.n);
            SharedPreferences.Editor editor = locationPreferences.edit();
            editor.putBoolean("mapboxTelemetryLocationState", enabled);
            editor.apply();
        } catch (Throwable throwable) {
            throwable.toString();
        }
    }
}
