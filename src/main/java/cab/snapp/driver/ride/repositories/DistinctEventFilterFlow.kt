package cab.snapp.driver.ride.repositories

import cab.snapp.eventmanager.Event
import app.core.Q90
import app.core.S90

class DistinctEventFilterFlow(private val upstream: Q90<Event>) : Q90<Event> {
    override suspend fun collect(collector: S90<Event>) {
        // Each collect wraps the collector in a fresh DistinctRideEventFilter.
        upstream.collect(DistinctRideEventFilter(collector))
    }
}
