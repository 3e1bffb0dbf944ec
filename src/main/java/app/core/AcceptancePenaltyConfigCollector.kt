/*
 * Forwards each acceptance penalty config from the repository's Rx stream to the interactor's
 * penalty state and threshold handler.
 */
package app.core

import kotlinx.coroutines.rx2.asFlow

class AcceptancePenaltyConfigCollector(private val interactor: OfferInteractor) {
    /**
     * Suspends until the config stream completes.
     */
    suspend fun collect() {
        interactor.dataProvider.offerRepository.acceptancePenaltyConfig.asFlow().collect { penaltyConfig ->
            interactor.offerPenaltyStateFlow.emit(AcceptancePenaltyState.Show(penaltyConfig, false))
            interactor.handleEventOnShowAcceptancePenaltyThreshold(penaltyConfig)
        }
    }
}
