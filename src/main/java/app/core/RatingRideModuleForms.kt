package app.core

import cab.snapp.driver.ride.rating.units.rating.ui.RatingUiState
import kotlinx.coroutines.CoroutineScope

// The rating page's parts under the names RatingRideModule gives them.

/** The rating page's composable contract: its composable holders as the view's navigator container. */
typealias ComposableContract = ComposableHolderWrapper

/** The rating page's view over [composableContract], writing through [presenterHandler]. */
fun RatingPresenterContract(
    composableContract: NavigatorContainer,
    presenterHandler: PresenterHandler<RatingUiState, UpdateReason>,
): RatingInteractor.RatingView = RatingPageView(composableContract, presenterHandler)

/** The scope the rating page's state producer binds its actions in. */
fun RatingInteractor.asBinder(): CoroutineScope = InteractorActionBinder(this)()
