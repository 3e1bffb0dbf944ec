package app.core

import cab.snapp.driver.ride.rating.units.rating.ui.RatingUiState

/** The label of the stars picked. */
class RatingLabelUpdater(private val label: String) : (RatingUiState) -> RatingUiState {
    override fun invoke(state: RatingUiState): RatingUiState = state.copy(rateDescription = label)
}
