/*
 * On a back-navigation action from the incentive unit, detaches that unit and, if the driver is
 * not available, shows the offline tooltip. Other actions are ignored.
 */
package app.core

import cab.snapp.driver.incentive.units.incentive.publics.IncentiveActions
import kotlinx.coroutines.flow.FlowCollector

class IncentiveActionCollector(private val presenter: DashboardPresenter) : FlowCollector<IncentiveActions> {
    override suspend fun emit(value: IncentiveActions) {
        when (value) {
            IncentiveActions.NAVIGATION_BACK -> {
                presenter.detachIncentive()
                if (!presenter.dataProvider.isDriverAvailable) {
                    presenter.handleStateOfflineToolTip()
                }
            }

            else -> {}
        }
    }
}
