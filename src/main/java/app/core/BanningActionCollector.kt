/*
 * Maps banning unit actions to dashboard behaviour. Navigation back and timer completion both run
 * the dashboard's back handling, and an API failure error does nothing.
 */
package app.core

import cab.snapp.driver.banning.api.BanningActions
import kotlinx.coroutines.flow.FlowCollector

internal class BanningActionCollector(private val presenter: DashboardInteractor) : FlowCollector<BanningActions> {

    override suspend fun emit(banningActions: BanningActions) {
        when (banningActions) {
            BanningActions.NAVIGATION_BACK,
            BanningActions.COMPLETE_TIMER,
            -> {
                presenter.onBackPressed()
            }
            BanningActions.API_FAILURE_ERROR -> {}
        }
    }
}
