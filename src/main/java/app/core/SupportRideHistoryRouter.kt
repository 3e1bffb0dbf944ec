/*
 * Attaches the ride-details child router into the presenter's detail container and detaches it
 * again. It keeps the returned tag, so at most one details child is open at a time.
 */
package app.core

/** Router of the support ride history: opens a ride's details over the list. */
class SupportRideHistoryRouter(
    component: SupportRideHistoryComponent,
    interactor: RideHistoryInteractor2,
    composableHolders: ComposableHolders,
    private val rideDetailsBuilder: SupportRideDetailsBuilder,
) : ComposeRouter<SupportRideHistoryRouter, RideHistoryInteractor2>(component, interactor, composableHolders) {

    private var rideDetailsTag: String? = null

    val windowPreferencesApplier = WindowPreferencesApplier2(this)

    fun attachRideDetails() {
        // A second attach while details are open does nothing. The tag stays set until
        // detachRideDetails clears it.
        if (rideDetailsTag == null) rideDetailsTag = attachChild(rideDetailsBuilder.buildComposeRouter(), SupportRideHistoryPresenter.SUPPORT_RIDE_DETAIL_CONTAINER)
    }

    fun detachRideDetails() {
        rideDetailsTag?.let { detachChild(it) }
        rideDetailsTag = null
    }
}
