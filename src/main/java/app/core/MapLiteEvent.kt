package app.core

import android.location.Location

/** What the map lite's screen tells its interactor. */
sealed class MapLiteEvent {
    data class LocationRetrieved(val location: Location) : MapLiteEvent()
    data class MyLocationFabVisibility(val withMyLocationFAB: Boolean) : MapLiteEvent()
    object MyLocationClicked : MapLiteEvent()
    object MapStartedMoving : MapLiteEvent()
}
