package app.core

import javax.inject.Provider

/** Provides the performance report's composable holders (PerformanceReportModule2.composableHolders). */
object PerformanceReportComposableHoldersFactory {
    @JvmStatic
    fun create(module: PerformanceReportModule2) = Provider<ComposableHolders> { module.composableHolders() }
}
