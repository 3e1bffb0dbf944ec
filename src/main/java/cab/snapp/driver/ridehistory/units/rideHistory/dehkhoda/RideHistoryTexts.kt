/*
 * Holds the ride-history screen's display strings as an immutable DehkhodaTexts implementation.
 */
package cab.snapp.driver.ridehistory.units.rideHistory.dehkhoda

import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts

/**
 * Every field has a default, so an instance can be built with any subset of the strings.
 */
data class RideHistoryTexts(
    val driverInfoCurrency: String = "",
    val rideHistoryTitle: String = "",
    val rideHistoryEmptyStateMessage: String = "",
    val rideHistoryItemFirstDestinationLabel: String = "",
    val rideHistoryItemCancelled: String = "",
    val allowedRideCancellation: String = "",
    val rideHistoryItemSecondDestinationLabel: String = "",
    val rideHistoryItemFirstDestinationInExtraLabel: String = "",
    val error: String = "",
    val rootRetryActionTitle: String = ""
) : DehkhodaTexts
