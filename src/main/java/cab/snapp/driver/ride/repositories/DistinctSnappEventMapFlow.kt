package cab.snapp.driver.ride.repositories

import app.core.AckableEvent
import cab.snapp.eventmanager.Event
import app.core.Q90
import app.core.S90

class DistinctSnappEventMapFlow(private val upstream: Q90<Event>) : Q90<AckableEvent> {
    override suspend fun collect(collector: S90<AckableEvent>) {
        // Wrap a DistinctEventFilterFlow upstream so the mapper's cast holds.
        upstream.collect(DistinctSnappEventMapper(collector))
    }
}
