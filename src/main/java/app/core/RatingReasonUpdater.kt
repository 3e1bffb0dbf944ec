/*
 * Copies a new star rating into the state and derives the reason pages from its whole-star part.
 */
package app.core

import cab.snapp.driver.ride.rating.units.rating.ui.RatingUiState

/** The stars changed: the reason pages follow them. */
class RatingReasonUpdater(private val interactor: RatingInteractor, private val rating: Float) : (RatingUiState) -> RatingUiState {
    /**
     * `toInt` truncates, so a rating of 1.5 counts as 1 and hides the positive list, while 0.5 and
     * 2.0 keep it shown.
     */
    override fun invoke(state: RatingUiState): RatingUiState = state.copy(rating = rating, tabList = RatingInteractor.reasonPageTypesFor(rating.toInt()), showPositiveList = rating.toInt() != 1)
}
