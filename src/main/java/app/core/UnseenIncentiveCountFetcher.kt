package app.core

/**
 * Fetches the number of unseen incentive entries for the driver through the
 * repository's incentive status API service.
 */
class UnseenIncentiveCountFetcher(private val repository: IncentiveBridgeRepository) : suspend () -> UnseenIncentiveCount {
    /**
     * Every call goes to the service; nothing is cached here.
     */
    override suspend operator fun invoke(): UnseenIncentiveCount = repository.incentiveStatusApiService.fetchUnseenIncentiveCount()
}
