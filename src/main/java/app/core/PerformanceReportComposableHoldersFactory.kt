package app.core

import dagger.internal.Provider

/** Provides the performance report's composable holders (PerformanceReportModule2.composableHolders). */
object PerformanceReportComposableHoldersFactory {
    @JvmStatic
    fun create(module: PerformanceReportModule2) = Provider<ComposableHolders> { module.composableHolders() }
}
