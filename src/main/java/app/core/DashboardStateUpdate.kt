package app.core

/**
 * Applies flag to ride-option visibility and ratingAnimation to the rating animation.
 */
class DashboardStateUpdate(val ratingAnimation: Boolean, val flag: Boolean) : (DashboardUiState) -> DashboardUiState {
    override fun invoke(state: DashboardUiState) = state.copy(showRideOptionButtonAndModel = flag, showRatingAnimation = ratingAnimation )
}
