/*
 * Holds a single Float rate; data class equality compares only that value.
 */
package app.core

data class PostRideToRatingAction(val rate: Float)
