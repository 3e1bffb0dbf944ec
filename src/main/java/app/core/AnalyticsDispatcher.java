/*
 * Keeps analytics trackers in registration order and forwards each client event to every tracker
 * whose supported-events map holds the event's client key. A tracker without the key is skipped,
 * except in debug mode, where the exception stops the loop and later trackers miss the event.
 */
package app.core;

import java.util.LinkedHashSet;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsDispatcher implements AnalyticsManager, AnalyticsProvider {
    public final LinkedHashSet<AnalyticsTracker> analyticsSet = new LinkedHashSet<>();

    @Override
    public void registerAnalytics(AnalyticsTracker analytics) {
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        // filterIsInstance also matches subclasses: with a SubTracker registered, adding a
        // base-class tracker fails, yet adding a SubTracker after a base-class one passes.
        if (!CollectionsKt.filterIsInstance(this.analyticsSet, analytics.getClass()).isEmpty()) {
            // Wrapped in a checked Exception, so catch blocks for IllegalStateException or
            // RuntimeException do not catch it.
            throw sneakyThrow(new Exception(new IllegalStateException(analytics.getClass() + " is already registered.")));
        }
        this.analyticsSet.add(analytics);
    }

    @Override
    public void sendEvent(ClientEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        for (AnalyticsTracker analyticsTracker : this.analyticsSet) {
            if (analyticsTracker.getSupportedEvents().containsKey(event.getClientKey())) {
                analyticsTracker.sendEvent(event);
            } else if (MapBundleUtils.isDebugMode()) {
                throw sneakyThrow(new Exception(new IllegalStateException(analyticsTracker.getClass() + " cannot supported " + event.getClientKey() + " event.")));
            }
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
