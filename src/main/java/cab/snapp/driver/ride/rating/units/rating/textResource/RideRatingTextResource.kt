/*
 * Data class implementing DehkhodaTexts that holds the rating screen's texts. Every field defaults
 * to an empty string, so an instance can be built with no arguments and any text not given stays
 * empty.
 */
package cab.snapp.driver.ride.rating.units.rating.textResource

import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts

data class RideRatingTextResource(
    val rideRateVeryGood: String = "",
    val rideRateGood: String = "",
    val rideRateSoSo: String = "",
    val rideRateBad: String = "",
    val rideSateVeryBad: String = "",
    val negativeTabText: String = "",
    val positiveTabText: String = "",
    val rideRatingTitle: String = "",
    val rideRatingSubmitText: String = "",
    val oneStartTitle: String = "",
    val successToast: String = ""
) : DehkhodaTexts
