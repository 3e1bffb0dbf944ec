/*
 * Gives the ride rating screen's texts string keys, declared as open properties so a subclass can
 * override any one of them. Each of the eleven properties has a field of the same name in
 * RideRatingTextResource.
 */
package cab.snapp.driver.ride.rating.dehkhoda

import app.galdeto.dehkhoda.publics.contract.DehkhodaKeys

/** rating UI keys*/
open class RatingRideKey : DehkhodaKeys {
    open val rideRateVeryGood = "ride_rate_very_good"
    open val rideRateGood = "ride_rate_good"
    open val rideRateSoSo = "ride_rate_so_so"
    open val rideRateBad = "ride_rate_bad"
    /**
     * The property name is spelled rideSateVeryBad, and RideRatingTextResource uses the same
     * spelling.
     */
    open val rideSateVeryBad = "ride_rate_very_bad"
    open val negativeTabText = "negative_tab_text"
    open val positiveTabText = "positive_tab_text"
    open val rideRatingTitle = "ride_rating_title"
    open val rideRatingSubmitText = "ride_rating_submit_text"
    open val oneStartTitle = "one_start_title"
    open val successToast = "success_toast"
}
