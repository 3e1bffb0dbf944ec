package app.core

import kotlinx.coroutines.flow.FlowCollector

/** Collector that opens the rating page with the given ride rating. */
class RatingCollector(
    private val interactor: OnlineInteractor
) : FlowCollector<PostRideToRatingAction> {

    override suspend fun emit(action: PostRideToRatingAction) {
        with(interactor) {
            // The rate is converted with toInt before the rating page opens.
            goToRating(rate = action.rate.toInt())
        }
    }
}
