/*
 * Reacts to financial-unit actions: close is treated as a back press, and detaching shows the
 * offline tooltip only when the driver is unavailable. Every other action is ignored.
 */
package app.core

import cab.snapp.driver.financial.units.financial.publics.FinancialActions
import kotlinx.coroutines.flow.FlowCollector

class FinancialActionCollector(private val presenter: DashboardPresenter) : FlowCollector<FinancialActions> {
    override suspend fun emit(value: FinancialActions) {
        when (value) {
            FinancialActions.ACTION_CLOSE -> {
                presenter.onBackPressed()
            }

            FinancialActions.DETACHED -> {
                if (!presenter.dataProvider.isDriverAvailable) {
                    presenter.handleStateOfflineToolTip()
                }
            }

            else -> {}
        }
    }
}
