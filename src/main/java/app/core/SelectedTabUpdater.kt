/*
 * Rating-screen state reducer: applying it returns a copy with the chosen list and tab index set.
 */
package app.core

import cab.snapp.driver.ride.rating.units.rating.ui.RatingUiState

/** Another reason page was chosen. */
class SelectedTabUpdater(private val showPositiveList: Boolean, private val index: Int) : (RatingUiState) -> RatingUiState {
    override fun invoke(state: RatingUiState): RatingUiState = state.copy(showPositiveList = showPositiveList, selectedTab = index)
}
