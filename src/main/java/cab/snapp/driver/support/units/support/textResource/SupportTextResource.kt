/*
 * Groups the display strings used by the support unit, one field per label, icon text or message,
 * as a DehkhodaTexts implementation.
 */
package cab.snapp.driver.support.units.support.textResource

import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts

/**
 * Every field defaults to an empty string, so an instance can be built with no arguments and
 * filled per field; copy and equality come from the data class.
 */
data class SupportTextResource(
    val arrowBack: String = "",
    val request: String = "",
    val activeRequests: String = "",
    val inAppTicketingListOfAllRides: String = "",
    val rideWasCanceled: String = "",
    val driverInfoCurrency: String = "",
    val userInfo: String = "",
    val ticketingShowPreviousRequests: String = "",
    val iNoticed: String = "",
    val searchFieldText: String = "",
    val searchIcon: String = "",
    val closeButton: String = "",
    val mostRepetitive: String = "",
    val categories: String = "",
    val inAppSupportCallToSupport: String = "",
    val callIcon: String = "",
    val error: String = "",
    val rideOrigin: String = "",
    val rideDestination: String = "",
) : DehkhodaTexts
