/*
 * Supplies map configuration to a map host and performs Mapbox setup: init installs a native
 * library loader that uses the configured application context, starts the Mapbox instance with the
 * configured token, and then turns telemetry off.
 */
package app.core;

import android.content.Context;

import cab.snapp.mapmodule.mapbox.R;

import com.mapbox.android.telemetry.TelemetryEnabler;
import com.mapbox.mapboxsdk.LibraryLoader;
import com.mapbox.mapboxsdk.Mapbox;

import kotlin.jvm.internal.Intrinsics;

public final class MapInitializer implements MapBootstrap {
    public final MapConfig mapConfig;
    public final ActualReasonMapper moveReasonWrapper;

    public MapInitializer(MapConfig options) {
        Intrinsics.checkNotNullParameter(options, "options");
        this.mapConfig = options;
        this.moveReasonWrapper = new ActualReasonMapper();
    }

    @Override
    public int mapLayoutResID() {
        return R.layout.view_map_box;
    }

    @Override
    public MapOptions mapOptions() {
        return this.mapConfig;
    }

    @Override
    public MoveReasonProvider moveActualReasonWrapper() {
        return this.moveReasonWrapper;
    }

    @Override
    public void init() {
        // The loader is installed first, so it is already in place when Mapbox.getInstance runs.
        LibraryLoader.setLibraryLoader(new LibraryLoader() {
            @Override
            public void load(String name) {
                Intrinsics.checkNotNullParameter(name, "name");
                NativeLibraryLoader.loadLibrary(MapInitializer.this.mapConfig.getApplicationContext(), name);
            }
        });
        MapConfig mapConfig = this.mapConfig;
        Context applicationContext = mapConfig.getApplicationContext();
        // A null application context throws here, before any Mapbox call is made.
        Intrinsics.checkNotNull(applicationContext);
        Mapbox.getInstance(applicationContext, mapConfig.getToken());
        TelemetryEnabler.updateTelemetryState(TelemetryEnabler.State.DISABLED);
    }
}
