package cab.snapp.driver.ride.repositories

import app.core.AckableEvent
import cab.snapp.eventmanager.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow type for mapping events to [AckableEvent] instances.
 *
 * Maps events of type [Event] to [AckableEvent] instances.
 *
 * @property upstream The upstream flow of events to be mapped.
 */
class SnappEventMapFlow(private val upstream: Flow<Event>) : Flow<AckableEvent> {
    /**
     * Collects mapped [AckableEvent] instances.
     *
     * @param collector The collector to receive mapped [AckableEvent] instances.
     */
    override suspend fun collect(collector: FlowCollector<AckableEvent>) {
        // The cast in SnappEventMapper holds only when this flow wraps a filter that passes
        // AckableEvent instances, as in ObserveEventsCoroutine.
        upstream.collect(SnappEventMapper(collector))
    }
}
