package cab.snapp.driver.ride.units.postride.api

/** What the post-ride unit asks of the online unit. */
sealed class PostRideActions {
    object FINISH : PostRideActions()
    object SKIP_RATING : PostRideActions()
    object NAVIGATE_BACK : PostRideActions()

    /** The post-ride sheet was dismissed while showing [state]. */
    data class Dismiss(val state: State) : PostRideActions() {
        enum class State { FeedBack, RideRating }
    }
}
