package app.core

import javax.inject.Provider

/** Provides the performance report's repository (PerformanceReportModule2.getPerformanceReportRepository). */
object PerformanceReportRepositoryFactory {
    @JvmStatic
    fun create(module: PerformanceReportModule2) = Provider<PerformanceReportRepository> { module.getPerformanceReportRepository() }
}
