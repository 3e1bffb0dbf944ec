package cab.snapp.driver.ride.repositories

/**
 * Coroutine to observe events in the offer repository.
 *
 * @property repository The offer repository from which events are observed.
 */
class ObserveEventsCoroutine(private val repository: OfferRepository) {
    /**
     * Invokes the coroutine to observe events.
     */
    suspend operator fun invoke() {
        // Null events skips collection entirely; filtering wraps inside mapping, so the mapper
        // only ever casts events that passed the filter.
        repository.events?.let { events ->
            SnappEventMapFlow(EventFilterFlow(events))
                .collect(LastOfferLogger)
        }
    }
}
