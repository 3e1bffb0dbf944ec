package cab.snapp.driver.support.units.supportRideHistoryList.textResource

import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts

/**
 * محل تعریف متن ها
 */
data class SupportRideHistoryListTextResource(
    val error:                                    String = "",
    val profileSupportRidesHistory:               String = "",
    val rideHistoryEmptyStateMessage:             String = "",
    val statusImage:                              String = "",
    val allowedRideCancellation:                  String = "",
    val rideHistoryItemCancelled:                 String = "",
    val driverInfoCurrency:                       String = "",
    val rideHistoryItemFirstDestinationInExtraLabel: String = "",
    val rideHistoryItemFirstDestinationLabel:     String = "",
    val rideHistoryItemSecondDestinationLabel:    String = "",
    val arrowBack:                                String = "",
    val rootRetryActionTitle:                     String = "",
) : DehkhodaTexts
