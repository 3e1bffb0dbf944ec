/*
 * Forwards only AckableEvents whose type is new_driver_ride or offer_cancelled to the downstream
 * collector, and silently drops every other event.
 */
package cab.snapp.driver.ride.repositories

import app.core.AckableEvent
import cab.snapp.eventmanager.Event
import kotlinx.coroutines.flow.FlowCollector

class DistinctRideEventFilter(private val downstream: FlowCollector<Event>) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        if (value is AckableEvent && (value.eventType == "new_driver_ride" || value.eventType == "offer_cancelled")) {
            downstream.emit(value)
        }
    }
}
