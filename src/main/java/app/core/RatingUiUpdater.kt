/*
 * A reducer that rebuilds the reason tabs from the interactor's current stars and shows the
 * positive list for every rating except one star.
 */
package app.core

import cab.snapp.driver.ride.rating.units.rating.ui.RatingUiState

/** The reason pages follow the stars. */
class RatingUiUpdater(private val interactor: RatingInteractor) : (RatingUiState) -> RatingUiState {
    override fun invoke(state: RatingUiState): RatingUiState = state.copy(tabList = RatingInteractor.reasonPageTypesFor(interactor.getRatingStars()), showPositiveList = interactor.getRatingStars() != 1)
}
