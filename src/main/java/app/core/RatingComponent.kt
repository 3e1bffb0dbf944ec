/*
 * Wires the rating page by hand. It builds composable holders and a state producer from
 * RatingRideModule and creates the router at construction. The two Inject overloads then fill the
 * interactor and a fresh data holder from the post-ride container.
 */
package app.core

import cab.snapp.driver.ride.rating.units.rating.ui.RatingUiState
import dagger.internal.DoubleCheck
import javax.inject.Provider

/** The rating page's graph over the post-ride container's objects; its objects come from RatingRideModule's providers. */
class RatingComponent(
    private val parent: PostRideChildDependencies,
    interactor: RatingInteractor,
    uiState: RatingUiState,
) : Component2<RatingInteractor, RatingMembersInjectionTarget> {

    private val composableHolders: ComposableHolders = RatingRideModule.composableHolders()

    private val state: StateProducer<RatingUiState, UpdateReason> = RatingRideModule.stateProducer(uiState, interactor)

    /**
     * `by lazy` defers the parent's container lookup until the first interactor injection, and
     * every later injection gets the same instance.
     */
    private val dehkhoda by lazy {
        RatingRideModule.provideRatingRideDehkhoda(parent.dehkhodaContainer(), RatingRideModule.provideFeatureTag(), interactor)
    }

    val router = RatingRideModule.router(this, interactor, composableHolders)

    override fun Inject(interactor: RatingInteractor) {
        // A new data holder is made for each interactor injection and filled by the other overload
        // before the interactor gets it.
        interactor.dataProvider = RatingMembersInjectionTarget().also { Inject(it) }
        // The provider calls `presenterContract` again on every `get`.
        interactor.presenterProvider = Provider { RatingRideModule.presenterContract(composableHolders, interactor) }
        interactor.state = state
        interactor.dehkhoda = dehkhoda
        // `DoubleCheck.lazy` memoizes the provider, so the text provider is built at most once, on
        // first `get`.
        interactor.textProvider = DoubleCheck.lazy(Provider { RatingRideModule.provideTextProvider(interactor) })
        interactor.rideRatingActions = parent.rideRatingActions()
    }

    override fun Inject(dataProvider: RatingMembersInjectionTarget) {
        dataProvider.rideRatingData = parent.rideRatingData()
        dataProvider.ratingApiService = RatingRideModule.ratingApi(parent.networkServiceBuilder())
        dataProvider.sharedPreferences = parent.sharedPreferencesManager()
    }
}
