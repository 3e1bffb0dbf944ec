/*
 * Holds the texts for the ride details support unit as a DehkhodaTexts data class.
 */
package cab.snapp.driver.support.units.supportRideDetails.textResource

import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts

/**
 * All nine fields default to an empty string, so an instance can be built with no arguments, and
 * data-class equality compares every text.
 */
data class SupportRideDetailsTextResource(
    val error: String = "",
    val isCopied: String = "",
    val rideHistoryDetailsTitle: String = "",
    val pollutionReductionPlan: String = "",
    val trafficPlan: String = "",
    val returnToOrigin: String = "",
    val assistChipIcon: String = "",
    val rideOrigin: String = "",
    val rideDestination: String = ""
) : DehkhodaTexts
