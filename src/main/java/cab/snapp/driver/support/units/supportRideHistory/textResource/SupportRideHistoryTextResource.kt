/*
 * Groups the ride-history texts into a DehkhodaTexts data class, and each field defaults to an
 * empty string, so a no-argument instance is valid.
 */
package cab.snapp.driver.support.units.supportRideHistory.textResource

import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts

data class SupportRideHistoryTextResource(
    val error: String = "",
    val rideHistoryTitle: String = "",
    val rideHistoryEmptyStateMessage: String = "",
    val statusImage: String = "",
    val allowedRideCancellation: String = "",
    val rideHistoryItemCancelled: String = "",
    val driverInfoCurrency: String = "",
    val rideHistoryItemFirstDestinationInExtraLabel: String = "",
    val rideHistoryItemFirstDestinationLabel: String = "",
    val rideHistoryItemSecondDestinationLabel: String = "",
    val arrowBack: String = "",
    val rootRetryActionTitle: String = "",
) : DehkhodaTexts
