/*
 * A reducer that clears both the positive and the negative reason selections and keeps the rest of
 * the rating state.
 */
package app.core

import cab.snapp.driver.ride.rating.units.rating.ui.RatingUiState

/** No reasons are picked any more. */
class ReasonsResetUpdater() : (RatingUiState) -> RatingUiState {
    override fun invoke(state: RatingUiState): RatingUiState = state.copy(selectedPositiveReasonsSet = emptyList(), selectedNegativeReasonsSet = emptyList())
}
