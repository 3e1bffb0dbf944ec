/*
 * Collects the strings for next-ride labels, cancel dialogs, notifications and actions into one
 * immutable value typed as DehkhodaTexts.
 */
package cab.snapp.driver.ride.units.nextride.dehkhoda

import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts

/**
 * Every property defaults to an empty string, so callers may pass only the texts they have; as a
 * data class, equality and copy cover all eighteen values.
 */
data class NextRideTexts(
    val origin: String = "", val destination: String = "", val driverInfoCurrency: String = "",
    val inRideCancelReasonsDialogDesc: String = "",
    val inRideCancelReasonsDialogConfirm: String = "",
    val inRideCancelReasonsDialogCancel: String = "",
    val inRideCancelReasonsDialogToastMessage: String = "",
    val inRideCancelReasonsDialogTitle: String = "",
    val inRideCancelConfirmationDialogDesc: String = "",
    val nextRideCancelNotificationMessage: String = "",
    val nextRideForceFinishNotificationMessage: String = "",
    val seePreviousRide: String = "",
    val nextRideExpandTitle: String = "",
    val trafficPlan: String = "",
    val pollutionReductionPlan: String = "",
    val returnToOrigin: String = "",
    val callCallTitle: String = "",
    val rideChat: String = "",
) : DehkhodaTexts
