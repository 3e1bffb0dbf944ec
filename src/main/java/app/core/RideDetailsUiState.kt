/*
 * Immutable state for the ride details screen. Every field has a default, so the no-argument form
 * is the empty starting state.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryInfo
import cab.snapp.driver.ridehistory.units.rideDetails.dehkhoda.RideDetailsTexts

public data class RideDetailsUiState(
    val supportState: Boolean = false,
    val showNetPrice: Boolean = false,
    val texts: RideDetailsTexts = RideDetailsTexts(),
    val rideHistoryInfo: RideHistoryInfo? = null
)
