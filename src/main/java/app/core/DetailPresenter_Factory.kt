/*
 * Provider whose get() asks PerformanceReportModule.presenterContract for the presenter built from
 * the router.
 */
package app.core

import cab.snapp.driver.performancereport.units.detail.DetailInteractor
import javax.inject.Provider

/** Provides the detail's presenter: its router's view (PerformanceReportModule.presenterContract). */
class DetailPresenter_Factory(private val router: Provider<PerformanceReportIncomeRouter>) : Provider<DetailInteractor.Presenter> {
    /**
     * The router is fetched on each get(), not when the factory is made.
     */
    override fun get(): DetailInteractor.Presenter = PerformanceReportModule.presenterContract(router.get())

    companion object {
        @JvmStatic
        fun create(router: Provider<PerformanceReportIncomeRouter>) = DetailPresenter_Factory(router)
    }
}
