/*
 * Same copy as the add updater: the state gets a new list of the interactor's current reasons, so
 * it shows the set after the removal.
 */
package app.core

import cab.snapp.driver.ride.rating.units.rating.ui.RatingUiState

/** A positive reason was unpicked. */
class PositiveReasonRemovedUpdater(private val interactor: RatingInteractor) : (RatingUiState) -> RatingUiState {
    override fun invoke(state: RatingUiState): RatingUiState = state.copy(selectedPositiveReasonsSet = interactor.selectedPositiveReasons.toList())
}
