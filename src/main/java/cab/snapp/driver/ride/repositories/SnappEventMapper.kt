package cab.snapp.driver.ride.repositories

import app.core.AckableEvent
import cab.snapp.eventmanager.Event
import kotlinx.coroutines.flow.FlowCollector

/**
 * Mapper for converting events to [AckableEvent] instances.
 *
 * Maps events of type [Event] to [AckableEvent] instances.
 *
 * @property downstream The downstream collector of mapped [AckableEvent] instances.
 */
class SnappEventMapper(private val downstream: FlowCollector<AckableEvent>) : FlowCollector<Event> {
    /**
     * Maps and collects [AckableEvent] instances.
     *
     * @param value The event to be mapped and collected.
     */
    override suspend fun emit(value: Event) {
        // Throws ClassCastException for any other Event type, so the upstream must already pass
        // only AckableEvent instances, as RideEventFilter does.
        downstream.emit(value as AckableEvent)
    }
}
