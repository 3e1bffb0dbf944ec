/*
 * Wires the next-ride unit. It holds one state producer and one set of composable holders, builds
 * the router over them, and fills the fields of the presenter and the data provider from the
 * parent dependencies. Inject(interactor) creates the data provider and injects it first, then
 * sets the presenter's view provider, state, texts and the parent's action and event flows.
 */
package app.core

import cab.snapp.driver.ride.units.nextride.dehkhoda.NextRideTexts
import cab.snapp.driver.ride.units.nextride.network.BalyNetworkNextRideApiService
import cab.snapp.driver.ride.units.online.dehkhoda.RideDehkhodaKeys
import dagger.internal.DoubleCheck
import javax.inject.Provider

/** The next-ride unit's graph: its state, view, texts and data provider over the online unit's objects. */
class NextRideComponent(
    private val parent: NextRideDependencies,
    interactor: NextRidePresenter,
    uiState: NextRideUiState,
) : Component2<NextRidePresenter, NextRideDataProvider> {

    private val composableHolders: ComposableHolders = ComposableHolderImpl()

    /**
     * The given uiState is the starting state, and events reach the presenter through
     * InteractorActionBinder.
     */
    private val state: StateProducer<NextRideUiState, NextRideEvent> = StateProducerImpl(uiState, InteractorActionBinder(interactor))

    /**
     * Created when Inject first reads it, scoped to the presenter's interactorScope.
     */
    private val dehkhoda by lazy {
        parent.dehkhodaContainer().Factory().create(featureTag = "ride", scope = interactor.interactorScope)
    }

    val router = NextRideRouter(this, interactor, composableHolders)

    override fun Inject(interactor: NextRidePresenter) {
        interactor.dataProvider = NextRideDataProvider().also { Inject(it) }
        // Each get builds a new screen view, but every view shares this component's holders and
        // state handler.
        interactor.presenterProvider = Provider { NextRideScreenView(ComposableHolderWrapper(composableHolders), state.presenterHandler) }
        interactor.state = state
        interactor.dehkhoda = dehkhoda
        // DoubleCheck.lazy builds the resolver once, on the first get; resourceProvider must be
        // set by then or the !! throws.
        interactor.textProvider = DoubleCheck.lazy(Provider { DehkhodaTextResolver(interactor.resourceProvider!!, RideDehkhodaKeys(), NextRideTexts::class) })
        interactor.nextRideActions = parent.nextRideActions()
        interactor.nextRideEvents = parent.nextRideEvents()
    }

    override fun Inject(dataProvider: NextRideDataProvider) {
        // Each data provider injection builds its own Retrofit service for the next-ride API.
        dataProvider.nextRideApiService = parent.networkServiceBuilder().build(BalyNetworkNextRideApiService::class.java)
        dataProvider.rideRepository = parent.rideRepository()
        dataProvider.banningRepository = parent.banningRepository()
        dataProvider.configManagerApi = parent.configManagerApi()
    }
}
