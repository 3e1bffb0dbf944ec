package cab.snapp.driver.ride.repositories

import app.core.AckableEvent
import cab.snapp.eventmanager.Event
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filter for ride-related events.
 *
 * Filters events based on their event type. Only events of types "new_driver_ride"
 * and "offer_cancelled" are passed to the downstream collector.
 *
 * @property downstream The downstream collector of filtered events.
 */
class RideEventFilter(private val downstream: FlowCollector<Event>) : FlowCollector<Event> {
    /**
     * Filters and collects ride-related events.
     *
     * @param value The event to be filtered and collected.
     */
    override suspend fun emit(value: Event) {
        // Anything that is not an AckableEvent, or has another event type, is dropped without
        // notice; the mapper downstream relies on this check.
        if (value is AckableEvent && (value.eventType == "new_driver_ride" || value.eventType == "offer_cancelled")) {
            return downstream.emit(value)
        }
    }
}
