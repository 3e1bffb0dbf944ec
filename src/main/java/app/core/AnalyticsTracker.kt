package app.core

/**
 * One analytics provider. supportedEvents maps each client key it takes to the provider's own
 * event name.
 */
abstract class AnalyticsTracker {
    abstract val supportedEvents: Map<String, String>

    abstract fun sendEvent(event: ClientEvent)
}
