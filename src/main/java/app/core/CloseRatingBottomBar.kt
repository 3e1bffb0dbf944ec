package app.core

import cab.snapp.driver.ride.rating.units.rating.ui.RatingUiState

/** The page opens with its reasons loading. */
class CloseRatingBottomBar() : (RatingUiState) -> RatingUiState {
    override fun invoke(state: RatingUiState): RatingUiState = state.copy(loading = true)
}
