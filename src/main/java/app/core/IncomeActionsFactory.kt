package app.core

import cab.snapp.driver.performancereport.units.income.api.IncomeActions
import dagger.internal.Provider
import kotlinx.coroutines.flow.MutableSharedFlow

/** Provides what the income unit tells the detail (PerformanceReportModule.performanceReportIncomeActions). */
object IncomeActionsFactory {
    @JvmStatic
    fun create() = Provider<MutableSharedFlow<IncomeActions>> { PerformanceReportModule.performanceReportIncomeActions() }
}
