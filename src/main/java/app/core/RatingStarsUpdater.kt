/*
 * A reducer that copies the state with only its rating replaced by the stars it was given.
 */
package app.core

import cab.snapp.driver.ride.rating.units.rating.ui.RatingUiState

/** The stars picked. */
class RatingStarsUpdater(private val rating: Float) : (RatingUiState) -> RatingUiState {
    override fun invoke(state: RatingUiState): RatingUiState = state.copy(rating = rating)
}
