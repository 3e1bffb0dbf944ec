/*
 * Wires the in-ride offer unit from the parent dependencies, a new interactor and an initial UI
 * state, and exposes a router built over them. Inject(interactor) gives the interactor the shared
 * state and several other objects, including a data provider that Inject(dataProvider) fills from
 * the parent.
 */
package app.core

import cab.snapp.driver.ride.units.inrideoffer.dehkhoda.InRideOfferTexts
import cab.snapp.driver.ride.units.inrideoffer.network.BalyNetworkInRideOfferApiService
import cab.snapp.driver.ride.units.online.dehkhoda.RideDehkhodaKeys
import dagger.internal.DoubleCheck
import javax.inject.Provider

/** The in-ride offer unit's graph: its state, view, texts and data provider over the online unit's objects. */
class InRideOfferComponent(
    private val parent: InRideOfferDependencies,
    interactor: InRideOfferFragment,
    uiState: InRideOfferUiState,
) : Component2<InRideOfferFragment, InRideOfferDataProvider> {

    /**
     * The router and every compose view made by the presenter provider get this same holder set.
     */
    private val composableHolders: ComposableHolders = ComposableHolderImpl()

    /**
     * Starts from the state the builder passed in, and routes actions through a binder over the
     * interactor.
     */
    private val state: StateProducer<InRideOfferUiState, InRideOfferAction> = StateProducerImpl(uiState, InteractorActionBinder(interactor))

    private val dehkhoda by lazy {
        // Created on first access only, with the interactor's scope, so it lives as long as that
        // scope.
        parent.dehkhodaContainer().Factory().create(featureTag = "ride", scope = interactor.interactorScope)
    }

    val router = InRideOfferRouter(this, interactor, composableHolders)

    override fun Inject(interactor: InRideOfferFragment) {
        interactor.dataProvider = InRideOfferDataProvider().also { Inject(it) }
        interactor.presenterProvider = Provider { InRideOfferComposeView(ComposableHolderWrapper(composableHolders), state.presenterHandler) }
        interactor.state = state
        interactor.dehkhoda = dehkhoda
        // DoubleCheck.lazy makes the resolver once, on the first get. The interactor's
        // resourceProvider must be set by then, or the !! throws.
        interactor.textProvider = DoubleCheck.lazy(Provider { DehkhodaTextResolver(interactor.resourceProvider!!, RideDehkhodaKeys(), InRideOfferTexts::class) })
        interactor.inRideOfferActions = parent.inRideOfferActions()
    }

    override fun Inject(dataProvider: InRideOfferDataProvider) {
        dataProvider.offerRepository = parent.offerRepository()
        // Each call builds a new API service instance from the parent's builder.
        dataProvider.inRideOfferApiService = parent.networkServiceBuilder().build(BalyNetworkInRideOfferApiService::class.java)
    }
}
