package app.core

import cab.snapp.driver.ride.rating.units.rating.ui.RatingUiState

/** The rating page closes: its submit stops loading. */
class RatingClosedUpdater() : (RatingUiState) -> RatingUiState {
    override fun invoke(state: RatingUiState): RatingUiState = state.copy(submitLoading = false)
}
