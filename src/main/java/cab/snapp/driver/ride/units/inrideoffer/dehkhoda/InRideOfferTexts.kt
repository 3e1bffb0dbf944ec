/*
 * Holds the in-ride offer's display strings as one immutable value that can be used wherever a
 * DehkhodaTexts is expected.
 */
package cab.snapp.driver.ride.units.inrideoffer.dehkhoda

import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts

/**
 * Every one of the thirty properties has a default, so an instance can be built with no arguments
 * or with only some texts given by name. As a data class, two instances are equal only when all
 * thirty strings match, and copy can replace single texts while keeping the rest.
 */
data class InRideOfferTexts(
    val netPrice: String = "",
    val grossPriceRide: String = "",
    val grossText: String = "",
    val netPriceTemporaryDisabled: String = "",
    val driverInfoCurrency: String = "",
    val inRideOfferServiceTypeClassic: String = "",
    val inRideOfferServiceTypeEconomy: String = "",
    val inRideOfferServiceTypeOldCity: String = "",
    val inRideOfferServiceTypeBikeTaxi: String = "",
    val inRideOfferServiceTypePlus: String = "",
    val inRideOfferServiceTypeBikeDelivery: String = "",
    val inRideOfferServiceTypeCarDelivery: String = "",
    val inRideOfferServiceTypeCarBox: String = "",
    val inRideOfferServiceTypeBox: String = "",
    val inRideOfferServiceTypeDelivery: String = "",
    val acceptRideButtonText: String = "",
    val acceptingRideFailedAcceptedBefore: String = "",
    val acceptingRideFailedByUser: String = "",
    val errorAcceptRideSameNumber: String = "",
    val acceptingRideFailedNew: String = "",
    val offerLongClickTooltip: String = "",
    val inRideOfferDestinationToOriginEta: String = "",
    val inRideOfferDestinationToOriginDistance: String = "",
    val inRideOfferOfferX: String = "",
    val inRideOfferOfferTitle: String = "",
    val pollutionReductionPlan: String = "",
    val trafficPlan: String = "",
    val returnToOrigin: String = "",
    val origin: String = "",
    val destination: String = ""
) : DehkhodaTexts
