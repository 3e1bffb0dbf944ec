/*
 * On each get, resolves the component, interactor and composable holders from their providers and
 * has the module build the ReportsComponent from them.
 */
package app.core

import javax.inject.Provider

/** Provides the report's router (PerformanceReportModule2.router). */
object PerformanceReportRouterFactory {
    @JvmStatic
    fun create(
        module: PerformanceReportModule2,
        component: Provider<out PerformanceReportComponent2>,
        interactor: Provider<PerformanceReportInteractor>,
        composableHolders: Provider<ComposableHolders>,
    ) = dagger.internal.Provider<ReportsComponent> { module.router(component.get(), interactor.get(), composableHolders.get()) }
}
