/*
 * Applies each profile emission to the dashboard: driver info and custom-attribute reporting run
 * only for a non-null profile, while offer options refresh every time.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.profile.ProfileEntity
import kotlinx.coroutines.flow.FlowCollector

class ProfileCollector(private val presenter: DashboardPresenter) : FlowCollector<ProfileEntity> {
    override suspend fun emit(value: ProfileEntity) {
        (value.profile)?.let {
            presenter.handleStateDriverInfoRetrevied(it)
        }
        // Runs even for a null profile, using data provider flags rather than the emitted entity.
        presenter.handleStateOfferOptionsDataRetrieved(
            presenter.dataProvider.canReceivePollutionControlOffers,
            presenter.dataProvider.canReceiveTrafficControlOffers, presenter.dataProvider.canReceiveEcoOffers,
            presenter.dataProvider.canChangeServiceType, presenter.shouldOpenOptionsModal()
        )
        (value.profile)?.let {
            presenter.reportWebengageCustomAttributes(it)
        }
    }
}
