package app.core

import cab.snapp.driver.ride.rating.dehkhoda.RatingRideKey
import cab.snapp.driver.ride.rating.units.rating.network.BalyNetworkRatingApiService
import cab.snapp.driver.ride.rating.units.rating.textResource.RideRatingTextResource
import cab.snapp.driver.ride.rating.units.rating.ui.RatingUiState
import javax.inject.Provider

/** The rating page's graph over the post-ride container's objects. */
class RatingComponent(
    private val parent: PostRideChildDependencies,
    interactor: RatingInteractor,
    uiState: RatingUiState,
) : Component2<RatingInteractor, RatingMembersInjectionTarget> {

    private val composableHolders: ComposableHolders = ComposableHolderImpl()

    private val state: StateProducer<RatingUiState, UpdateReason> = StateProducerImpl(uiState, InteractorActionBinder(interactor))

    private val dehkhoda by lazy {
        parent.dehkhodaContainer().Factory().create(featureTag = "ratingRide", scope = interactor.interactorScope)
    }

    val router = RatingRouter(this, interactor, composableHolders)

    override fun Inject(interactor: RatingInteractor) {
        interactor.dataProvider = RatingMembersInjectionTarget().also { Inject(it) }
        interactor.presenterProvider = Provider { RatingPageView(ComposableHolderWrapper(composableHolders), state.presenterHandler) }
        interactor.state = state
        interactor.dehkhoda = dehkhoda
        interactor.textProvider = Lazies.lazy { DehkhodaTextResolver(interactor.resourceProvider!!, RatingRideKey(), RideRatingTextResource::class) }
        interactor.rideRatingActions = parent.rideRatingActions()
    }

    override fun Inject(dataProvider: RatingMembersInjectionTarget) {
        dataProvider.rideRatingData = parent.rideRatingData()
        dataProvider.ratingApiService = parent.networkServiceBuilder().build(BalyNetworkRatingApiService::class.java)
        dataProvider.sharedPreferences = parent.sharedPreferencesManager()
    }
}
