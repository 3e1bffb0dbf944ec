/*
 * The offer unit is wired by hand. The constructor creates the composable holders, the state
 * producer and the router. The two Inject methods then fill the interactor's and the data
 * provider's fields from the parent dependencies. Injecting the interactor also creates and
 * injects its data provider, so one call covers both.
 */
package app.core

import cab.snapp.driver.ride.units.offer.dehkhoda.OfferTexts
import cab.snapp.driver.ride.units.offer.network.BalyNetworkOfferApiService
import cab.snapp.driver.ride.units.online.dehkhoda.RideDehkhodaKeys
import dagger.internal.DoubleCheck
import javax.inject.Provider

/** The offer unit's graph: its state, view, texts and data provider over the online unit's objects. */
class OfferComponent(
    private val parent: OfferDependencies,
    interactor: OfferInteractor,
    uiState: OfferUiState,
) : Component2<OfferInteractor, OfferDataProvider> {

    /**
     * These holders go to the router and, wrapped, to every view the presenter provider builds, so
     * both share one set.
     */
    private val composableHolders: ComposableHolders = ComposableHolderImpl()

    /**
     * The producer starts from the given uiState, and the binder routes the view's events to the
     * interactor.
     */
    private val state: StateProducer<OfferUiState, OfferEvent> = StateProducerImpl(uiState, InteractorActionBinder(interactor))

    /**
     * It is built on first read, which is the Inject call that assigns it to the interactor.
     */
    private val dehkhoda by lazy {
        parent.dehkhodaContainer().Factory().create(featureTag = "ride", scope = interactor.interactorScope)
    }

    /**
     * Kotlin initializes properties in declaration order, so the router must stay below
     * composableHolders or it would receive null.
     */
    val router = OfferRouter(this, interactor, composableHolders, parent.getOpenAppApi())

    override fun Inject(interactor: OfferInteractor) {
        // The data provider is created and filled before any other field of the interactor is set.
        interactor.dataProvider = OfferDataProvider().also { Inject(it) }
        // Each get() builds a new OfferView over the same holders and presenter handler. The
        // offline switch feeds the interactor's trigger flow.
        interactor.presenterProvider = Provider {
            OfferView(ComposableHolderWrapper(composableHolders), state.presenterHandler, interactor.offlineSwitchTriggerFlow)
        }
        interactor.state = state
        interactor.dehkhoda = dehkhoda
        // DoubleCheck.lazy builds the resolver once, on the first get(), so resourceProvider must
        // be set by then or the !! throws.
        interactor.textProvider = DoubleCheck.lazy(Provider { DehkhodaTextResolver(interactor.resourceProvider!!, RideDehkhodaKeys(), OfferTexts::class) })
        interactor.context = parent.context()
        interactor.locationUtil = parent.locationUtil()
        interactor.mapModule = parent.mapModule()
        interactor.offerActions = parent.offerActions()
        interactor.offerPenaltyStateFlow = parent.getAcceptancePenaltyStateFlow()
        interactor.mapId = parent.getDashboardMapResId()
    }

    override fun Inject(dataProvider: OfferDataProvider) {
        // The API service is built from the parent's builder. The other fields are handed over
        // from the parent as they are.
        dataProvider.offerApiService = parent.networkServiceBuilder().build(BalyNetworkOfferApiService::class.java)
        dataProvider.offerRepository = parent.offerRepository()
        dataProvider.rideRepository = parent.rideRepository()
        dataProvider.sharedPreferences = parent.sharedPreferencesManager()
        dataProvider.stateRepository = parent.stateRepository()
        dataProvider.statusRepository = parent.statusRepository()
        dataProvider.uidHelper = parent.uidHelper()
    }
}
