package app.core

import cab.snapp.driver.ride.rating.units.rating.ui.RatingUiState

/** Builds the rating page of the finished ride. */
class RatingBuilder(parentDependency: PostRideChildDependencies) : CallBuilder<PostRideChildDependencies>(parentDependency) {
    override fun build(): RatingRouter = RatingComponent(parentDependency, RatingInteractor(), RatingUiState()).router

    fun buildChild(): ComposeRouter<*, *> = build()
}
