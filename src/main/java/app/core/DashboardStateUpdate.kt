package app.core

/**
 * Applies flag to ride-option visibility and always clears its loading indicator.
 */
class DashboardStateUpdate(val ratingAnimation: Double, val flag: Boolean) : (DashboardUiState) -> DashboardUiState {
    override fun invoke(state: DashboardUiState) = state.copy(showRideOptionButtonAndModel = flag, showRideOptionLoading = false, showRatingAnimation = ratingAnimation )
}
