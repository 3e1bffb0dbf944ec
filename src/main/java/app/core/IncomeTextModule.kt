package app.core

import cab.snapp.driver.performancereport.dehkhoda.PerformanceReportKeyResource
import cab.snapp.driver.performancereport.units.income.IncomeInteractor
import cab.snapp.driver.performancereport.units.income.textResource.IncomeTextResource
import cab.snapp.driver.performancereport.units.income.IncomeView as IncomeScreenView

/** The income unit's bindings: its router and its text resolver. */
class IncomeTextModule {
    companion object {
        @JvmStatic
        fun router(dependency: RouterDependencies, interactor: IncomeInteractor, view: ViewFactory<IncomeScreenView>, navigator: Navigator) =
            IncomeRouter(dependency, interactor, view, navigator)

        /** The interactor's resource provider must be set by then. */
        @JvmStatic
        fun provideTextProvider(interactor: IncomeInteractor) =
            DehkhodaTextResolver(interactor.resourceProvider!!, PerformanceReportKeyResource(), IncomeTextResource::class)
    }
}
