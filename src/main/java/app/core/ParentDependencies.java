package app.core;

/**
 * The app-wide report component as the units' components take it (their "parent dependencies");
 * see {@link CoreComponentHolder}.
 */
public interface ParentDependencies {
    CrashReporter providerCrashlytics();

    AnalyticsProvider providerAnalytics();

    /** The crash reporter under the name the dashboard's component reads. */
    default CrashReporter getProviderCrashlytics() {
        return providerCrashlytics();
    }

    default AnalyticsProvider getProviderAnalytics() {
        return providerAnalytics();
    }
}
