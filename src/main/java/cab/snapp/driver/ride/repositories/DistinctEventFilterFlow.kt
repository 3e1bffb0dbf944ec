package cab.snapp.driver.ride.repositories

import cab.snapp.eventmanager.Event
import app.core.S90
import kotlinx.coroutines.flow.Flow

class DistinctEventFilterFlow(private val upstream: Flow<Event>) : Flow<Event> {
    override suspend fun collect(collector: S90<Event>) {
        // Each collect wraps the collector in a fresh DistinctRideEventFilter.
        upstream.collect(DistinctRideEventFilter(collector))
    }
}
