/*
 * Builds a Dagger provider that defers to PerformanceReportModule.router, pulling component,
 * interactor, view factory and navigator from their providers only when the router is asked for.
 */
package app.core

import cab.snapp.driver.performancereport.units.detail.DetailInteractor
import cab.snapp.driver.performancereport.units.detail.DetailView
import javax.inject.Provider

/** Provides the detail's router (PerformanceReportModule.router), which opens the income unit. */
object IncomeRouterFactory {
    /**
     * Nothing is cached: each get calls router again.
     */
    @JvmStatic
    fun create(
        component: Provider<out DetailComponent>,
        interactor: Provider<DetailInteractor>,
        viewFactory: Provider<ViewFactory<DetailView>>,
        navigator: Provider<Navigator>,
    ) = dagger.internal.Provider<PerformanceReportIncomeRouter> { PerformanceReportModule.router(component.get(), interactor.get(), viewFactory.get(), navigator.get()) }
}
