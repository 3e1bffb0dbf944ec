/*
 * Handles performance report unit actions. Navigation back runs the dashboard's back handling, and
 * other actions are ignored.
 */
package app.core

import cab.snapp.driver.performancereport.units.performancereport.publics.PerformanceReportActions
import kotlinx.coroutines.flow.FlowCollector

internal class PerformanceReportCollector(private val presenter: DashboardInteractor) : FlowCollector<PerformanceReportActions> {
    override suspend fun emit(value: PerformanceReportActions) {
        when(value) {
            PerformanceReportActions.NAVIGATION_BACK -> {
                presenter.onBackPressed()
            }
            PerformanceReportActions.DETACHED -> {
                // When the report unit detaches, the offline tooltip state is handled only for a
                // driver who is not available.
                if (!presenter.dataProvider.isDriverAvailable)
                    presenter.handleStateOfflineToolTip()
            }
            else -> {}
        }
    }

}
