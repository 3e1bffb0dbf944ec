package app.core

import kotlinx.coroutines.flow.FlowCollector

/**
 * CollectSeenIncentive
 *
 * This class is responsible for collecting and processing the count of unseen incentives.
 *
 * @property interactor The DashboardInteractor that interacts with the data provider.
 */
class CollectSeenIncentive(private val interactor: DashboardInteractor) {
    /**
     * Collects the count of unseen incentives.
     *
     * This function collects the unseen incentive count from the data provider and updates the state of the DashboardInteractor.
     */
    suspend fun collectSeenIncentive() {
        (interactor.dataProvider as DashboardDataProvider).unSeenIncentiveCountFlow.collect(IncentiveCountCollector(interactor))
    }

    /**
     * IncentiveCountCollector
     *
     * This class implements the FlowCollector interface for UnseenIncentiveCount.
     *
     * @property interactor The DashboardInteractor that interacts with the data provider.
     */
    class IncentiveCountCollector(private val interactor: DashboardInteractor) : FlowCollector<UnseenIncentiveCount> {
        /**
         * Processes and emits the new unseen incentive count.
         *
         * This function updates the state for the DashboardInteractor with the latest count of unseen incentives.
         */
        override suspend fun emit(value: UnseenIncentiveCount) {
            // With each emitted value, the state is updated with the latest value emitted by the data provider flow.
            interactor.state.update { it.copy(showIncentiveUnreadBadge = (value.unseenCount ?: 0) > 0) }
        }
    }
}
