/*
 * Asks the module for the report repository on each get; whether every get returns one shared
 * instance depends on the module.
 */
package app.core

import dagger.internal.Provider

/** Provides the performance report's repository (PerformanceReportModule2.getPerformanceReportRepository). */
object PerformanceReportRepositoryFactory {
    @JvmStatic
    fun create(module: PerformanceReportModule2) = Provider<PerformanceReportRepository> { module.getPerformanceReportRepository() }
}
