/*
 * Lists what the dashboard tells desired-destination units: a location, availability changes, or a
 * cancellation with optional reason.
 */
package app.core

/** What the dashboard tells the desired-destination units. */
sealed class DesiredDestinationEvent {
    data class Location(val location: LatLng?) : DesiredDestinationEvent()
    data class DriverAvailabilityChanged(val state: DriverAvailabilityState) : DesiredDestinationEvent()
    data class IsDestinationCancelled(val reason: String?) : DesiredDestinationEvent()
}
