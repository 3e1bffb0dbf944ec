package cab.snapp.driver.ride.units.online.dehkhoda

import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts

/**
 * Texts for the Online unit. Every field defaults to an empty string.
 * */
data class OnlineTexts(
    // extra miscellaneous texts
    val dashboardUnavailabilityConfirmationPositiveAction: String = "",
    val notificationAcceptInRideOfferSucceedTitle: String = "",
    val notificationAcceptInRideOfferFailedTitle: String = "",
    val rials: String = "",
    val support: String = "",
    val error: String = "",
    val acceptRideButtonText: String = "",

    val origin: String = "",
    val destination: String = "",
    val cancel: String = "",
    // extra cancel notification texts
    val inRideCancelNotificationTitle: String = "",
    val inRideCancelNotificationMessage: String = "",
    val nextRideCancelNotificationTitle: String = "",
    val nextRideCancelNotificationMessage: String = "",

    val confirm: String = "",
    // extra failed acceptance
    val acceptingRideFailedAcceptedBefore: String = "",
    val acceptingRideFailedByUser: String = "",
    val errorAcceptRideSameNumber: String = "",
    val acceptingRideFailedNew: String = "",

    // extra force finish notification
    val rideForceFinishNotificationTitle: String = "",
    val inRideForceFinishNotificationMessage: String = "",
    val nextRideForceFinishNotificationMessage: String = "",

    // extra foreground service notification
    val foregroundServiceNotificationTitle: String = "",
    val foregroundServiceNotificationDescription: String = "",

    // extra offer notification
    val offerNotificationRoundTrip: String = "",
    val offerNotificationWaiting: String = "",
    val offerNotificationTrafficZone: String = "",
    val offerNotificationPollutionZone: String = "",
    val offerNotificationTitle: String = "",

    val inRideOfferDestinationToOriginEta: String = "",
    val inRideOfferDestinationToOriginDistance: String = ""
) : DehkhodaTexts
