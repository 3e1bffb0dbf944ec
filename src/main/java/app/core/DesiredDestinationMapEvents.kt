package app.core

/** Follows the map's camera: the point under the pin becomes the screen's current destination. */
suspend fun MapModule.collectMapEvents(interactor: DesiredDestinationMainInteractor) = MapEventsCollectorJob(interactor).collectMapEvents()
