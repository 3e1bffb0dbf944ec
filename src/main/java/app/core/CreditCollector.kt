/*
 * Turns each credit emission into a dashboard credit update, fetching the banning threshold first
 * when it is needed.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

class CreditCollector(private val presenter: DashboardPresenter) : FlowCollector<CreditInfo?> {
    override suspend fun emit(value: CreditInfo?) {
        var haveToGetBanningThresholdValue = false
        // A null credit or a null total counts as 0.0, so it never starts the threshold fetch.
        val newCredit = value?.totalCredit?.toDouble() ?: 0.0
        if (newCredit < 0 && presenter.state.value.banningThresholdValue == 0.0) // just retrieve banning threshold value when driver credit is negative
            haveToGetBanningThresholdValue = true
        if (haveToGetBanningThresholdValue)
            presenter.getDriverBanningThreshold()

        presenter.handleDriverCreditState(newCredit, haveToGetBanningThresholdValue)
    }
}
