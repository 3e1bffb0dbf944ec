// Stand-in for the Mapbox telemetry switch (com.mapbox.mapboxsdk:mapbox-android-telemetry), which
// the Maven registry does not serve. It only keeps the state it is given; nothing is sent.
package com.mapbox.android.telemetry;

public final class TelemetryEnabler {
    public enum State {
        ENABLED,
        DISABLED
    }

    private static State state = State.ENABLED;

    private TelemetryEnabler() {
    }

    public static synchronized State updateTelemetryState(State telemetryState) {
        state = telemetryState;
        return state;
    }
}
