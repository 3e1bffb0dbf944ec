package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.ride.RideOptionsResponse

/** Tells which of a ride's options changed between the held ones and those an event brings. */
interface RideOptionEqualityChecker {
    fun checkOptionsChanged(current: RideOptionsResponse?, new: RideOptionsResponse?): Boolean

    fun checkRoundTripChanged(current: RideOptionsResponse?, new: RideOptionsResponse?): Boolean

    fun checkSecondDestinationChanged(current: RideOptionsResponse?, new: RideOptionsResponse?): Boolean

    fun checkWaitChanged(current: RideOptionsResponse?, new: RideOptionsResponse?): Boolean
}
