/*
 * Holds the text strings used by the ride offer code as one immutable value, typed as the
 * DehkhodaTexts contract so it can be handed to code that works against that interface. Each
 * property is a plain String, and the class adds no behaviour of its own beyond what a Kotlin data
 * class generates.
 */
package cab.snapp.driver.ride.units.offer.dehkhoda

import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts

/**
 * Every property defaults to an empty string, so OfferTexts() builds a valid instance with no
 * arguments and any text not yet supplied shows as blank rather than null. As a data class, a
 * filled-in instance can be derived with copy, for example copy(cancel = "Cancel").
 */
data class OfferTexts(
    val driverInfoCurrency: String = "",
    val offerServiceTypeClassic: String = "",
    val offerServiceTypeBikeTaxi: String = "",
    val offerServiceTypeEconomy: String = "",
    val offerServiceTypeBox: String = "",
    val offerServiceTypeCarBox: String = "",
    val offerServiceTypeDelivery: String = "",
    val offerServiceTypeOldCity: String = "",
    val offerServiceTypeCarDelivery: String = "",
    val offerServiceTypeBikeDelivery: String = "",
    val offerServiceTypePlus: String = "",
    val support: String = "",
    val error: String = "",
    val acceptRideButtonText: String = "",
    val cancel: String = "",
    val confirm: String = "",
    val acceptingRideFailedAcceptedBefore: String = "",
    val acceptingRideFailedByUser: String = "",
    val errorAcceptRideSameNumber: String = "",
    val acceptingRideFailedNew: String = "",
    val offerLongClickTooltip: String = "",
    val offerOriginEta: String = "",
    val offerOriginDistance: String = "",
    val pollutionReductionPlan: String = "",
    val trafficPlan: String = "",
    val returnToOrigin: String = "",
    val grossText: String = "",
    val origin: String = "",
    val destination: String = "",
    val offerNotificationRoundTrip: String = "",
    val offerNotificationWaiting: String = "",
    val offerNotificationTrafficZone: String = "",
    val offerNotificationPollutionZone: String = "",
    val offerNotificationSecondDestinationOption: String = "",
    val offerNotificationTitle: String = "",
    val availabilitySwitchOn: String = "",
    val availabilitySwitchOff: String = "",
) : DehkhodaTexts
