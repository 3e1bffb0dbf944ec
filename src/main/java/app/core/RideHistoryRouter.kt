package app.core

/** Router of the ride history list: a ride's details open over the list in its details container. */
class RideHistoryRouter(
    component: RideHistorySubcomponent,
    interactor: RideHistoryInteractor,
    private val rideDetailsBuilder: RideDetailsBuilder,
    composableHolders: ComposableHolders,
) : ComposeRouter<RideHistoryRouter, RideHistoryInteractor>(component, interactor, composableHolders) {

    private var rideDetailsTag: String? = null

    fun attachRideDetails() {
        if (rideDetailsTag == null) {
            rideDetailsTag = attachChild(rideDetailsBuilder.buildComposeRouter(), RideHistoryComposeView.RIDE_DETAILS_CONTAINER)
        }
    }

    fun detachRideDetails() {
        // Cleared first: the child's detach may ask for this again.
        val tag = rideDetailsTag ?: return
        rideDetailsTag = null
        detachChild(tag)
    }
}
