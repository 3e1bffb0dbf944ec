/*
 * Groups thirteen text fields into one data class value that implements DehkhodaTexts.
 */
package cab.snapp.driver.ridehistory.units.rideDetails.dehkhoda

import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts

/**
 * Every field defaults to an empty string, so the class can be built with no arguments and copy
 * can fill in only some texts, while equality compares all fields.
 */
data class RideDetailsTexts(
    val driverInfoCurrency: String = "",
    val rideHistoryItemFirstDestinationInExtraLabel: String = "",
    val rideCost: String = "",
    val rideNetCost: String = "",
    val support: String = "",
    val rideWasCanceled: String = "",
    val rideHistoryDetailsTitle: String = "",
    val isCopied: String = "",
    val trafficPlan: String = "",
    val pollutionReductionPlan: String = "",
    val returnToOrigin: String = "",
    val rideOrigin : String = "",
    val rideDestination : String = ""
) : DehkhodaTexts
