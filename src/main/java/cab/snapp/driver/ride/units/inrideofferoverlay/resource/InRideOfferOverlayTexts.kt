/*
 * Carries the overlay's resolved display strings as a DehkhodaTexts, which the interactor receives
 * in onDehkhodaTextNotify and passes to its presenter.
 */
package cab.snapp.driver.ride.units.inrideofferoverlay.resource

import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts

/**
 * Every property has a default, so any subset can be supplied by name.
 */
data class InRideOfferOverlayTexts constructor(
        val inRideOfferShowDetails: String = "",
        val inRideOfferDistance: String = "",
        val inRideOfferClose: String = "",
        val inRideOfferHaveNewOfferTitle: String = "",
        val acceptRideButtonText: String = "",
        val origin: String = "",
        val destination: String = "",
        val inRideOfferDestinationToOriginEta: String = "",
        val inRideOfferDestinationToOriginDistance: String = "",
        ) :
    DehkhodaTexts
