/*
 * On each get, pulls the composable holders and the interactor from their providers and passes
 * them to the module's presenterContract.
 */
package app.core

import javax.inject.Provider

/** Provides the report's view (PerformanceReportModule2.presenterContract), a new one on each get. */
class PerformanceReportPresenterProvider(
    private val module: PerformanceReportModule2,
    private val composableHolders: Provider<ComposableHolders>,
    private val interactor: Provider<PerformanceReportInteractor>,
) : Provider<PerformanceReportInteractor.PerformanceReportView> {
    override fun get() = module.presenterContract(composableHolders.get(), interactor.get())

    companion object {
        // The static entry point only wraps the three arguments in a new provider.
        @JvmStatic
        fun create(module: PerformanceReportModule2, composableHolders: Provider<ComposableHolders>, interactor: Provider<PerformanceReportInteractor>) =
            PerformanceReportPresenterProvider(module, composableHolders, interactor)
    }
}
