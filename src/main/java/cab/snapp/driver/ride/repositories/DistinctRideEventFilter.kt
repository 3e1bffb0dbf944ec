package cab.snapp.driver.ride.repositories

import app.core.AckableEvent
import cab.snapp.eventmanager.Event
import app.core.S90

class DistinctRideEventFilter(private val downstream: S90<Event>) : S90<Event> {
    override suspend fun emit(value: Event) {
        // Passes only AckableEvent instances of these two ride types; others are dropped.
        if (value is AckableEvent && (value.eventType == "new_driver_ride" || value.eventType == "offer_cancelled")) {
            downstream.emit(value)
        }
    }
}
