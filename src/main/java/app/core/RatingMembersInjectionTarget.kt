package app.core

import cab.snapp.driver.ride.rating.units.rating.network.BalyNetworkRatingApiService

/** The rating page's data: the ride rated, the rating calls, and the great-rating mark. */
class RatingMembersInjectionTarget : DataSourceHolder() {
    lateinit var rideRatingData: PostRideData

    lateinit var ratingApiService: BalyNetworkRatingApiService

    lateinit var sharedPreferences: SharedPreferencesManager

    val rideId: String
        get() = rideRatingData.rideId

    /** The stars the driver gave on the feedback sheet, 0 when none. */
    val initialRate: Int
        get() = rideRatingData.rate

    suspend fun fetchRatingReasons(): RatingReasonsResponse = withDispatcherAndErrorHandler { ratingApiService.getRatingReasons(rideId) }

    suspend fun sendRating(request: RatingRequestModel): DriverRatingToPassengerResponse =
        withDispatcherAndErrorHandler { ratingApiService.sendDriverRating(rideId, request) }

    /** A five-star rating lets the app ask the driver to rate it (the rate-it flow). */
    fun markRatingAsAllowed() {
        sharedPreferences.put(RATING_ALLOWED_KEY, true)
    }

    companion object {
        const val RATING_ALLOWED_KEY = "RATE_IT_ALLOWED"
    }
}
