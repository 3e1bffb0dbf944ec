package app.core

import cab.snapp.driver.ride.rating.units.rating.ui.RatingUiState

/** The driver submitted the rating: the submit loads and the success toast shows. */
class DriverRatedUpdater() : (RatingUiState) -> RatingUiState {
    override fun invoke(state: RatingUiState): RatingUiState = state.copy(submitLoading = true, successRatingToast = true)
}
