/*
 * Each offer-options emission refreshes the offer options UI; the flags come from the data
 * provider, not the emitted entity, so each emission acts as a refresh signal.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

class OfferOptionsCollector(private val presenter: DashboardPresenter) : FlowCollector<OfferOptionsEntity> {
    override suspend fun emit(value: OfferOptionsEntity) {
        presenter.handleStateOfferOptionsDataRetrieved(
            presenter.dataProvider.canReceivePollutionControlOffers,
            presenter.dataProvider.canReceiveTrafficControlOffers, presenter.dataProvider.canReceiveEcoOffers,
            presenter.dataProvider.canChangeServiceType, presenter.shouldOpenOptionsModal()
        )
    }
}
