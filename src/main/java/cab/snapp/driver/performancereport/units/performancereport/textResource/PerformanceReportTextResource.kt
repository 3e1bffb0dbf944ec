/*
 * Groups fourteen performance-report text strings into one data class implementing DehkhodaTexts.
 * Every field defaults to an empty string, so an instance can be built before any text arrives.
 */
package cab.snapp.driver.performancereport.units.performancereport.textResource

import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts

/**
 * Being a data class, copy(name = value) replaces a single text and keeps the others.
 */
data class PerformanceReportTextResource(
    val yourRatingTitleText: String = "",
    val navigationBack: String = "",
    val canceledRide: String = "",
    val acceptedRide: String = "",
    val noMessageFromServer: String = "",
    val retry: String = "",
    val youHadNotHaveAnyRideToday: String = "",
    val showPastActivities: String = "",
    val youHaveNotAnyRideInLastMonth: String = "",
    val noRide: String = "",
    val youHaveNotAnyRide: String = "",
    val rideCount: String = "",
    val driverInfoCurrency: String = "",
    val showRatingTooltip: String = "",
) : DehkhodaTexts
