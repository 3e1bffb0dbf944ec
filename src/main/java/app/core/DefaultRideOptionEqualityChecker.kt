/*
 * Decides which parts of a ride's options changed between two answers, either of which may be
 * null.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.ride.RideOptionsResponse

/** Compares the options field by field. */
class DefaultRideOptionEqualityChecker : RideOptionEqualityChecker {
    /**
     * Relies on RideOptionsResponse's equals; two nulls count as unchanged.
     */
    override fun checkOptionsChanged(current: RideOptionsResponse?, new: RideOptionsResponse?): Boolean = current != new

    /**
     * A null answer or null price counts as 0, so null to 0 is no change, while null to 5000 is.
     */
    override fun checkRoundTripChanged(current: RideOptionsResponse?, new: RideOptionsResponse?): Boolean =
        (current?.roundTripPrice ?: 0) != (new?.roundTripPrice ?: 0)

    override fun checkSecondDestinationChanged(current: RideOptionsResponse?, new: RideOptionsResponse?): Boolean =
        current?.extraDestination != new?.extraDestination

    override fun checkWaitChanged(current: RideOptionsResponse?, new: RideOptionsResponse?): Boolean =
        current?.snappDriverRideWaiting != new?.snappDriverRideWaiting
}
