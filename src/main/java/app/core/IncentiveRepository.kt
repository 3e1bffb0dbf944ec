package app.core

import cab.snapp.driver.incentive.units.incentive.network.BalyNetworkIncentiveApiService

/** The driver's incentive plans: those running or to come, and the ended ones (history). */
class IncentiveRepository(private val incentiveApiService: BalyNetworkIncentiveApiService) {
    suspend fun fetchUpcomingIncentives(): IncentiveResponseState =
        withDispatcherAndErrorHandler { incentiveApiService.fetchUpcomingIncentives().incentives }

    suspend fun fetchIncentiveHistories(): IncentiveResponseState =
        withDispatcherAndErrorHandler { incentiveApiService.fetchIncentiveHistories().incentives }
}

/** The incentive plans of an answer, as the incentive units hold them. */
typealias IncentiveResponseState = List<Incentive>
