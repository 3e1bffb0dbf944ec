package app.core

/**
 * The registering side of analytics: provider modules add their trackers here.
 */
interface AnalyticsManager {
    fun registerAnalytics(analytics: AnalyticsTracker)
}
