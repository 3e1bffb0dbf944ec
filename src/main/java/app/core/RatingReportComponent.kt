/*
 * Builds the rating report's graph by hand from RatingReportModule, creating the router at
 * construction. Inject fills the interactor with the shared state, a lazily built dehkhoda, a new
 * data provider and the parent's action flow.
 */
package app.core

import dagger.internal.DoubleCheck
import javax.inject.Provider

/** The rating report's graph: its state, view, texts ("ratingReport") and data provider. */
class RatingReportComponent(
    private val parent: RatingReportDependencies,
    interactor: RatingReportInteractor,
    uiState: RatingReportUiState,
) : Component2<RatingReportInteractor, RatingReportDataProvider> {

    private val composableHolders: ComposableHolders = RatingReportModule.composableHolders()

    private val state: StateProducer<RatingReportUiState, RatingReportEvent> = RatingReportModule.stateProducer(uiState, interactor)

    /**
     * Built on first use and then shared by all injections of this component.
     */
    private val dehkhoda by lazy {
        RatingReportModule.provideDehkhoda(parent.dehkhodaContainer(), RatingReportModule.provideRatingReportFeatureTag(), interactor)
    }

    val router = RatingReportModule.router(this, interactor, composableHolders)

    override fun Inject(interactor: RatingReportInteractor) {
        // A fresh data provider for each interactor injection; its only dependency, the API
        // service, is set from the parent's network service builder.
        interactor.dataProvider = RatingReportDataProvider().also { Inject(it) }
        interactor.presenterProvider = Provider { RatingReportModule.presenterContract(composableHolders, interactor) }
        interactor.state = state
        interactor.dehkhoda = dehkhoda
        // Memoized by `DoubleCheck`, so the text provider is made at most once, when first asked
        // for.
        interactor.textProvider = DoubleCheck.lazy(Provider { RatingReportModule.provideTextProvider(interactor) })
        interactor.ratingReportActions = parent.ratingReportActions()
    }

    override fun Inject(dataProvider: RatingReportDataProvider) {
        dataProvider.ratingReportApiService = RatingReportModule.ratingReportApi(parent.networkServiceBuilder())
    }
}
