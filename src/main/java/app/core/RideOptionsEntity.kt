/*
 * Holds four ride flags, each false unless the caller sets it.
 */
package app.core

data class RideOptionsEntity(
    val isInTrafficZone: Boolean = false,
    val isInPollutionControlZone: Boolean = false,
    val hasWaiting: Boolean = false,
    val isRoundTrip: Boolean = false
)
