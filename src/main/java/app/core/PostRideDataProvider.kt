package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.abtest.ABTestBean
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/** The feedback sheet's data: the finished ride's income, how long the sheet stays, the rating test. */
class PostRideDataProvider : DataSourceHolder() {
    lateinit var postRideData: Fares

    lateinit var configManagerApi: ConfigManagerApi

    /** The page's time to live in seconds (config "post_ride_page_ttl"); 0 when not set. */
    val postRideFeedbackTtlSeconds: Int
        get() = configManagerApi.getEntity(PostRidePageTtl::class) { store -> store.readInt(PostRidePageTtl.POST_RIDE_PAGE_TTL)?.let { PostRidePageTtl(it) } }?.ttl ?: 0

    /** Emits once the page's time is up; never when no time is set. */
    val postRideFeedbackTtl: Observable<Long>
        get() = postRideFeedbackTtlSeconds.takeIf { it > 0 }?.let { Observable.timer(it.toLong(), TimeUnit.SECONDS) } ?: Observable.never()

    /** Whether the driver rates the passenger with stars after the ride (test "client.rideexperience.driverrating"). */
    val rideRatingFlag: Boolean
        get() = configManagerApi.getEntity(ABTestBean::class, ::ABTestBean)?.rideRating ?: false
}
