package app.core

import cab.snapp.driver.performancereport.models.entities.DailyPerformance
import cab.snapp.driver.performancereport.models.entities.MonthlyPerformance
import cab.snapp.driver.performancereport.models.entities.PerformanceEntity

/** The detail's data: the report the performance report read last. */
class DetailDataProvider : DataSourceHolder() {
    lateinit var performanceReportRepository: PerformanceReportRepository

    val performance: PerformanceEntity? get() = performanceReportRepository.performance

    val dailyPerformance: DailyPerformance? get() = performance?.daily

    val monthlyPerformance: MonthlyPerformance? get() = performance?.monthly
}

/** The detail's data provider, as its interactor names it. */
typealias PerformanceDataProvider = DetailDataProvider
