package app.core

import cab.snapp.driver.incentive.units.incentive.network.BalyNetworkIncentiveStatusApiService
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class IncentiveBridgeRepository(
    val incentiveStatusApiService: BalyNetworkIncentiveStatusApiService
) {
    /**
     * This shared flow is used to notify the unseen incentive count through the app.
     */
    private val mutableUnseenCount = MutableSharedFlow<UnseenIncentiveCount>()
    /**
     * No replay: a collector only sees counts emitted after it subscribes, and an emit with no
     * collector is dropped.
     */
    val unSeenIncentiveCountFlow: SharedFlow<UnseenIncentiveCount> = mutableUnseenCount

    /**
     * This method will tell the server that the incentives are seen, then emits a zero unseen count
     * through this [unSeenIncentiveCountFlow] stream.
     */
    suspend fun seenIncentive() {
        withDispatcherAndErrorHandler {
            incentiveStatusApiService.seenIncentive()
            mutableUnseenCount.emit(UnseenIncentiveCount(0))
        }
    }

    /**
     * This method will start polling the backend for unseen incentive count. This polling will happen
     * every 15 mins (900 seconds) to fetch the current status of the incentive and return the total unseen
     * incentive count through the [unSeenIncentiveCountFlow] stream.
     */
    suspend fun startUnseenIncentivePooling() {
        // Never returns; the loop ends only when the calling coroutine is cancelled, which delay
        // observes.
        while (true) {
            fetchUnseenIncentiveCount().let {
                mutableUnseenCount.emit(it)
            }
            delay(INCENTIVE_UNSEEN_COUNT_POOLING_PERIOD)
        }
    }

    private suspend fun fetchUnseenIncentiveCount() =
        withDispatcherAndErrorHandler(UnseenIncentiveCountFetcher(this))

    companion object {
        // Milliseconds: 900000 ms = 900 s = 15 min.
        private const val INCENTIVE_UNSEEN_COUNT_POOLING_PERIOD = 900000L
    }
}
