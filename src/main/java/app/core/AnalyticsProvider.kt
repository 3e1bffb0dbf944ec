package app.core

/**
 * The sending side of analytics: every event goes to each registered tracker that supports it.
 */
interface AnalyticsProvider {
    fun sendEvent(event: ClientEvent)
}
