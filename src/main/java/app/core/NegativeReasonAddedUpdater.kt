/*
 * A state reducer that copies the interactor's current selected negative reasons into the UI state
 * as a list.
 */
package app.core

import cab.snapp.driver.ride.rating.units.rating.ui.RatingUiState

/** A negative reason was picked. */
class NegativeReasonAddedUpdater(private val interactor: RatingInteractor) : (RatingUiState) -> RatingUiState {
    override fun invoke(state: RatingUiState): RatingUiState = state.copy(selectedNegativeReasonsSet = interactor.selectedNegativeReasons.toList())
}
