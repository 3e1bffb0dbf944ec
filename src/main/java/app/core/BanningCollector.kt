/*
 * Attaches the banning unit for a banned status whose reason is not yet shown. It then calls
 * showRateItIfNeeded on every emission.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

internal class BanningCollector(private val presenter: DashboardInteractor) : FlowCollector<BanStatus> {
    override suspend fun emit(value: BanStatus) {
        value.takeIf { status -> !status.isReasonShown && status.isBanned }
            ?.let {
                presenter.router.attachBanning()
            }

        presenter.showRateItIfNeeded()
    }
}
