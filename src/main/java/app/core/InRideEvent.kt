package app.core

/** What the in-ride interactor tells its view's map: the driver's position and what to show. */
sealed class InRideEvent {
    data class DriverLocationUpdate(val driverLatitude: Double, val driverLongitude: Double, val bearing: Float) : InRideEvent()
    object RedrawRoute : InRideEvent()
    object DriverMoved : InRideEvent()
}
