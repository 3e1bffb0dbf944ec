package app.core

/**
 * Action payload that carries the ride rating as a Float.
 */
internal data class PostRideToRatingAction(val rate: Float)
