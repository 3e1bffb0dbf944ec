package app.core

import cab.snapp.driver.rating.dehkhoda.RatingReportKeys
import cab.snapp.driver.rating.units.ratingreport.network.BalyNetworkRatingReportApiService
import cab.snapp.driver.rating.units.ratingreport.textResource.RatingReportTextResource
import javax.inject.Provider

/** The rating report's graph: its state, view, texts ("ratingReport") and data provider. */
class RatingReportComponent(
    private val parent: RatingReportDependencies,
    interactor: RatingReportInteractor,
    uiState: RatingReportUiState,
) : Component2<RatingReportInteractor, RatingReportDataProvider> {

    private val composableHolders: ComposableHolders = ComposableHolderImpl()

    private val state: StateProducer<RatingReportUiState, RatingReportEvent> = StateProducerImpl(uiState, InteractorActionBinder(interactor))

    private val dehkhoda by lazy {
        parent.dehkhodaContainer().Factory().create(featureTag = "ratingReport", scope = interactor.interactorScope)
    }

    val router = RatingReportRouter(this, interactor, composableHolders)

    override fun Inject(interactor: RatingReportInteractor) {
        interactor.dataProvider = RatingReportDataProvider().also { Inject(it) }
        interactor.presenterProvider = Provider { RatingReportScreenView(ComposableHolderWrapper(composableHolders), state.presenterHandler) }
        interactor.state = state
        interactor.dehkhoda = dehkhoda
        interactor.textProvider = Lazies.lazy { DehkhodaTextResolver(interactor.resourceProvider!!, RatingReportKeys(), RatingReportTextResource::class) }
        interactor.ratingReportActions = parent.ratingReportActions()
    }

    override fun Inject(dataProvider: RatingReportDataProvider) {
        dataProvider.ratingReportApiService = parent.networkServiceBuilder().build(BalyNetworkRatingReportApiService::class.java)
    }
}
