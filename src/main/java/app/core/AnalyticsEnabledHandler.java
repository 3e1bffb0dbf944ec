/*
 * Passes an event's enabled flag to the shared AnalyticsHolder's measurement object, while holding
 * the AnalyticsHolder class lock.
 */
package app.core;

import com.google.android.gms.common.internal.Preconditions;

public final class AnalyticsEnabledHandler implements ResultHandler {
    public static final AnalyticsEnabledHandler INSTANCE = new AnalyticsEnabledHandler();

    private AnalyticsEnabledHandler() {}

    @Override
    public final void handle(Event event) {
        // The payload must be an EnabledPayload, or the cast throws ClassCastException.
        boolean enabled = ((EnabledPayload) event.getPayload()).enabled;
        synchronized (AnalyticsHolder.class) {
            // Throws NullPointerException if no holder has been set yet.
            AnalyticsHolder holder = Preconditions.checkNotNull(AnalyticsHolder.instance);
            holder.measurement.zza(enabled);
        }
    }
}
