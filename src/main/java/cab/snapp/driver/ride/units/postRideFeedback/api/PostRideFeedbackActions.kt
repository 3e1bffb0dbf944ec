package cab.snapp.driver.ride.units.postRideFeedback.api

/** The driver's post-ride feedback, and the sheet's end (FINISHED, also named FINISH). */
enum class PostRideFeedbackActions {
    LIKE,
    DISLIKE,
    SHOULD_ONLINE,
    SHOULD_OFFLINE,
    FINISHED;

    companion object {
        @JvmField
        val FINISH = FINISHED
    }
}
