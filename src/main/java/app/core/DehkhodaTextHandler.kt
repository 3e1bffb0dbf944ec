/*
 * Puts the rating page's texts into the state by returning a copy of the given RatingUiState with
 * rideRatingTextResource replaced by the held texts.
 */
package app.core

import cab.snapp.driver.ride.rating.units.rating.textResource.RideRatingTextResource
import cab.snapp.driver.ride.rating.units.rating.ui.RatingUiState

/** The rating page's texts came. */
class DehkhodaTextHandler(private val texts: RideRatingTextResource) : (RatingUiState) -> RatingUiState {
    override fun invoke(state: RatingUiState): RatingUiState = state.copy(rideRatingTextResource = texts)
}
