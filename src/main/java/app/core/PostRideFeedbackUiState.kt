/*
 * Immutable state for the post-ride feedback screen. Every field has a zero, false, empty or
 * default-constructed value, so PostRideFeedbackUiState() is a valid starting state.
 */
package app.core

import cab.snapp.driver.ride.units.postRideFeedback.dehkhoda.PostRideFeedBackTexts

data class PostRideFeedbackUiState(
    val switchGroupIsVisibleAndChecked: Boolean = false,
    val message: String = "",
    val pureIncome: Double = 0.0,
    val pureTodayIncome: Double = 0.0,
    val onRideRating: Boolean = false,
    val timer: Int = 0,
    val rate: Float = 0f,
    val texts: PostRideFeedBackTexts = PostRideFeedBackTexts(),
)
