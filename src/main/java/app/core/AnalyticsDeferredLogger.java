/*
 * Holds a breadcrumb source, an event logger and a lock-guarded pending list for an analytics
 * backend that arrives through an Availability provider. The constructor sets the fields and then
 * registers a DeferredAnalyticsHandler for this object. Both getters return further handlers over
 * this same object.
 */
package app.core;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;

import java.util.ArrayList;

public final class AnalyticsDeferredLogger {
    public volatile BreadcrumbSource breadcrumbSource;
    public volatile AnalyticsEventLogger eventLogger;
    public final Availability<AnalyticsBackend> provider;
    /**
     * Touch only while synchronized on this logger, as the annotation requires; ArrayList itself
     * does no locking.
     */
    @GuardedBy("this")
    public final ArrayList pendingEvents;

    public AnalyticsDeferredLogger(Availability<AnalyticsBackend> provider) {
        this(provider, new DefaultBreadcrumbSource(), new DefaultAnalyticsEventLogger());
    }

    public AnalyticsDeferredLogger(Availability<AnalyticsBackend> provider, @NonNull BreadcrumbSource breadcrumbSource, @NonNull AnalyticsEventLogger eventLogger) {
        this.provider = provider;
        this.breadcrumbSource = breadcrumbSource;
        this.pendingEvents = new ArrayList<>();
        this.eventLogger = eventLogger;
        // Registration runs last, so a handler that whenAvailable calls at once already sees every
        // field assigned.
        provider.whenAvailable(new DeferredAnalyticsHandler(this));
    }

    public AnalyticsEventLogger getAnalyticsEventLogger() {
        return new DeferredAnalyticsHandler(this);
    }

    public BreadcrumbSource getDeferredBreadcrumbSource() {
        return new DeferredAnalyticsHandler(this);
    }
}
