package app.core

import android.content.Intent
import android.net.Uri
import android.os.Bundle

/** Router of a past ride's details; its support button opens the support unit about that ride. */
class RideDetailsRouter(
    component: RideDetailsComponent,
    interactor: RideDetailsPresenter,
    composableHolders: ComposableHolders,
) : ComposeRouter<RideDetailsRouter, RideDetailsPresenter>(component, interactor, composableHolders) {

    /** Opens support's ride-history deep link carrying the ride [rideJson]. */
    fun openSupportUnit(rideJson: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("balydriver://open/main/support-ride-history"))
        intent.putExtras(Bundle().apply { putString("ride-history-deeplink-data-extra-key", rideJson) })
        // The same flags as the dashboard's own deep links
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
        startActivity(intent)
    }
}
