package app.core

import cab.snapp.driver.performancereport.models.entities.PerformanceItem
import dagger.internal.Provider
import kotlinx.coroutines.flow.MutableSharedFlow

/** Provides the day or month the income unit shows (PerformanceReportModule.rideHistoryInfo). */
object PerformanceItemFactory {
    @JvmStatic
    fun create() = Provider<MutableSharedFlow<PerformanceItem>> { PerformanceReportModule.rideHistoryInfo() }
}
