package cab.snapp.driver.ride.repositories

import app.core.distinctWithExpiry

/**
 * Coroutine that observes distinct offer events and hands them to the repository.
 */
class ObserveDistinctEventsCoroutine(private val repository: OfferRepository) {
    suspend operator fun invoke() {
        // When the deduplicated stream is null nothing is observed; deduplication happens before
        // filtering and mapping.
        repository.events
            .distinctWithExpiry()
            ?.let { events ->
                DistinctSnappEventMapFlow(DistinctEventFilterFlow(events))
                    .collect(DistinctOfferHandler(repository))
            }
    }
}
