package cab.snapp.driver.ride.units.inride.dehkhoda

import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts

/**
 * The in-ride screen's texts, each read from the dictionary under the key of the same name in
 * RideDehkhodaKeys; a text the dictionary lacks stays empty.
 */
data class InRideTexts(
    val arrivedToDestination1: String = "",
    val arrivedToDestination2: String = "",
    val arrivedToOrigin: String = "",
    val callMoreThanTenMissedCall: String = "",
    val carBox: String = "",
    val carBoxLink: String = "",
    val changeDestNewPrice: String = "",
    val changeDestination: String = "",
    val changeDestinationCancelButton: String = "",
    val changeDestinationConfirmButton: String = "",
    val changeDestinationConfirmationText: String = "",
    val changeDestinationDesc: String = "",
    val changeDestinationGrossTag: String = "",
    val defaultErrorMessage: String = "",
    val destination: String = "",
    val downloadReceipt: String = "",
    val driverInfoCurrency: String = "",
    val endOfRide: String = "",
    val error: String = "",
    val estimated: String = "",
    val grossText: String = "",
    val inRideCancelNotificationMessage: String = "",
    val inRidePassengerMessageDialogTitle: String = "",
    val inRideFareReviewCancel: String = "",
    val inRideForceFinishNotificationMessage: String = "",
    val inRidePrimaryActionTapAndHoldInfoToast: String = "",
    val netPrice: String = "",
    val origin: String = "",
    val passengerGetIn: String = "",
    val pollutionReductionPlan: String = "",
    val returnToOrigin: String = "",
    val route: String = "",
    val routing: String = "",
    val snappMapCopyright: String = "",
    val support: String = "",
    val trafficPlan: String = "",
    val cancel: String = "",
    val inRideCancelReasonsDialogTitle: String = "",
    val inRideCancelReasonsDialogDesc: String = "",
    val inRideCancelReasonsDialogConfirm: String = "",
    val inRideCancelReasonsDialogCancel: String = "",
    val inRideCancelConfirmationDialogDesc: String = "",
    val inRideCancelReasonsDialogToastMessage: String = "",
) : DehkhodaTexts
