/*
 * Reducer that clears the success-toast flag, keeping every other rating state field.
 */
package app.core

import cab.snapp.driver.ride.rating.units.rating.ui.RatingUiState

/** The success toast was shown. */
class ToastDismissUpdater() : (RatingUiState) -> RatingUiState {
    override fun invoke(state: RatingUiState): RatingUiState = state.copy(successRatingToast = false)
}
