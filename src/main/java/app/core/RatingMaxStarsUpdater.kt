package app.core

import cab.snapp.driver.ride.rating.units.rating.ui.RatingUiState

/** A rating below one star counts as the full five. */
class RatingMaxStarsUpdater() : (RatingUiState) -> RatingUiState {
    override fun invoke(state: RatingUiState): RatingUiState = state.copy(rating = RatingInteractor.GREAT_RATING_STAR.toFloat())
}
