/*
 * Pairs changed call options with their ride source, defaulting to empty options and the current
 * ride.
 */
package app.core

import cab.snapp.driver.ride.models.entities.RideSource

data class RideOptionChangedDataWithSource(
    val options: CallOptions = CallOptions(),
    val rideSource: RideSource = RideSource.CURRENT
)
