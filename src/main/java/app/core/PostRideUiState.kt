package app.core

import cab.snapp.driver.ride.units.postride.dehkhoda.PostRideTexts

/** All states that are shown to the user. */
data class PostRideUiState(
    val showRideForceFinishedToast: Boolean = false,
    val showError: String? = null,
    val lockView: Boolean = false,
    val texts: PostRideTexts = PostRideTexts(),
)
