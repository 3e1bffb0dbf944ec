package cab.snapp.driver.ride.repositories

import app.core.AckableEvent
import cab.snapp.eventmanager.Event
import app.core.S90
import kotlinx.coroutines.flow.Flow

class DistinctSnappEventMapFlow(private val upstream: Flow<Event>) : Flow<AckableEvent> {
    override suspend fun collect(collector: S90<AckableEvent>) {
        // Wrap a DistinctEventFilterFlow upstream so the mapper's cast holds.
        upstream.collect(DistinctSnappEventMapper(collector))
    }
}
