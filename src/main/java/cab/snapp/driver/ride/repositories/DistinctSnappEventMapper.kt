package cab.snapp.driver.ride.repositories

import app.core.AckableEvent
import cab.snapp.eventmanager.Event
import app.core.S90

class DistinctSnappEventMapper(private val downstream: S90<AckableEvent>) : S90<Event> {
    override suspend fun emit(value: Event) {
        // Throws ClassCastException unless the upstream passes only AckableEvent instances.
        downstream.emit(value as AckableEvent)
    }
}
