/*
 * Supplies Dagger with the detail unit's wiring: a router built from the component, interactor,
 * view factory and a navigator, plus the presenter read off that router. It also provides a text
 * resolver fed by the interactor's resource provider, and two shared flows. Because the presenter
 * comes from the router, Dagger builds the router first.
 */
package app.core

import cab.snapp.driver.performancereport.dehkhoda.PerformanceReportKeyResource
import cab.snapp.driver.performancereport.models.entities.PerformanceItem
import cab.snapp.driver.performancereport.units.detail.DetailInteractor
import cab.snapp.driver.performancereport.units.detail.DetailView
import cab.snapp.driver.performancereport.units.detail.textResource.DetailTextResource
import cab.snapp.driver.performancereport.units.income.api.IncomeActions

import dagger.Module
import dagger.Provides

import kotlinx.coroutines.flow.MutableSharedFlow

@Module
internal abstract class PerformanceReportModule {
    @Module
    companion object {
        /**
         * Throws NullPointerException if the router's showable is still null at injection time.
         */
        @Provides
        fun presenterContract(detailRouter: PerformanceReportIncomeRouter): DetailInteractor.Presenter =
            detailRouter.showable!!

        @JvmStatic
        @Provides
        fun router(
            component: DetailComponent,
            interactor: DetailInteractor,
            viewFactory: ViewFactory<DetailView>,
            navigator: Navigator
        ): PerformanceReportIncomeRouter = PerformanceReportIncomeRouter(
            component,
            interactor,
            viewFactory,
            navigator,
            PerformanceReportIncomeBuilder(component)
        )

        /**
         * Unscoped, so each request receives a new Navigator.
         */
        @JvmStatic
        @Provides
        fun navigator(): Navigator = Navigator()

        /**
         * With no replay, anything emitted before a collector subscribes is dropped.
         */
        @JvmStatic
        @Provides
        fun performanceReportIncomeActions(): MutableSharedFlow<IncomeActions> = MutableSharedFlow()

        @JvmStatic
        @Provides
        fun provideTextProvider(interactor: DetailInteractor): DehkhodaTextResolver<DetailTextResource, PerformanceReportKeyResource> {
            // Throws NullPointerException if the interactor's resourceProvider is null.
            return DehkhodaTextResolver(
                interactor.resourceProvider!!,
                PerformanceReportKeyResource(),
                DetailTextResource::class
            )
        }

        /**
         * With replay = 1, a collector that subscribes late still receives the latest item.
         */
        @JvmStatic
        @Provides
        fun rideHistoryInfo(): MutableSharedFlow<PerformanceItem> = MutableSharedFlow(replay = 1)
    }
}
