package app.core

import cab.snapp.driver.performancereport.units.detail.api.DetailActions
import dagger.internal.Provider
import kotlinx.coroutines.flow.MutableSharedFlow

/** Provides what the report and its detail unit tell each other (PerformanceReportModule2.performanceReportDetailActions). */
object PerformanceReportDetailActionsFactory {
    @JvmStatic
    fun create(module: PerformanceReportModule2) = Provider<MutableSharedFlow<DetailActions>> { module.performanceReportDetailActions() }
}
