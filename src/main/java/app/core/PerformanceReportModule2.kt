/*
 * Dagger module wiring the performance-report feature: a Dehkhoda container product, text
 * resolver, state producer, presenter, router, action flows, API service and plain holders.
 * Several providers read from the injected PerformanceReportInteractor, so its interactorScope,
 * resourceProvider and state must be ready before they run. No method carries a scope annotation,
 * so each injection request calls the method again and gets a new instance.
 */
package app.core

import cab.snapp.driver.performancereport.dehkhoda.PerformanceReportKeyResource
import cab.snapp.driver.performancereport.units.detail.api.DetailActions
import cab.snapp.driver.performancereport.units.performancereport.network.BalyNetworkPerformanceReportApiService
import cab.snapp.driver.performancereport.units.performancereport.textResource.PerformanceReportTextResource
import cab.snapp.driver.rating.units.ratingreport.publics.RatingReportActions
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.flow.MutableSharedFlow

@Module
class PerformanceReportModule2 {

    /**
     * The created object gets the interactor's interactorScope as parent scope and the tag from
     * provideFeatureTag.
     */
    @Provides
    fun provideDehkhoda(
        dehkhodaContainer: DehkhodaContainer,
        featureTag: String,
        interactor: PerformanceReportInteractor) = dehkhodaContainer.create(
        featureTag = featureTag,
        parentScope = interactor.interactorScope
    )

    @Provides
    fun provideFeatureTag(): String = "performanceReport"

    /**
     * The !! throws NullPointerException if the interactor's resourceProvider is still null here.
     */
    @Provides
    fun provideTextProvider(
        interactor: PerformanceReportInteractor
    ) = DehkhodaTextResolver(interactor.resourceProvider!!, PerformanceReportKeyResource(), PerformanceReportTextResource::class)

    /**
     * Starts from the injected initial state and sends actions through an InteractorActionBinder
     * wrapping the interactor.
     */
    @Provides
    fun stateProducer(
        initialState: PerformanceReportUiState,
        interactor: PerformanceReportInteractor
    ): StateProducer<PerformanceReportUiState, PerformanceReportAction> = StateProducerImpl(initialState, InteractorActionBinder(interactor))

    @Provides
    fun presenterContract(
        composableHolders: ComposableHolders,
        interactor: PerformanceReportInteractor
    ): PerformanceReportInteractor.PerformanceReportView = PerformanceReportPresenterInternal(ComposableHolderWrapper(composableHolders), interactor.state.presenterHandler)

    /**
     * One component instance backs the router and its navigation and dialogs helpers.
     */
    @Provides
    fun router(
        performanceReportComponent: PerformanceReportComponent2,
        interactor: PerformanceReportInteractor,
        composableHolders: ComposableHolders
    ) = PerformanceReportRouterInternal(performanceReportComponent, interactor, PerformanceReportNavigationInternal(performanceReportComponent), PerformanceReportDialogsInternal(performanceReportComponent), composableHolders)

    /**
     * A default MutableSharedFlow has no replay or buffer, so values emitted with no subscribers
     * are dropped.
     */
    @Provides
    fun performanceReportDetailActions(): MutableSharedFlow<DetailActions> = MutableSharedFlow()

    @Provides
    fun ratingReportActions(): MutableSharedFlow<RatingReportActions> = MutableSharedFlow()

    @Provides
    fun performanceReportApi(networkServiceBuilder: NetworkServiceBuilder): BalyNetworkPerformanceReportApiService {
        return networkServiceBuilder.build(BalyNetworkPerformanceReportApiService::class.java)
    }

    @Provides
    fun getPerformanceReportRepository(): PerformanceReportRepository {
        return PerformanceReportRepository()
    }

    @Provides
    fun composableHolders(): ComposableHolders {
        return ComposableHoldersImpl()
    }

    @Provides
    fun navigator(): Navigator {
        return Navigator()
    }
}
