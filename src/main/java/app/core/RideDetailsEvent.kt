package app.core

/** What the ride details screen sends its presenter. */
sealed class RideDetailsEvent {
    object BackClicked : RideDetailsEvent()

    object SupportClicked : RideDetailsEvent()
}

/** Another name of [RideDetailsEvent], as the view calls it. */
typealias RideDetailsAction = RideDetailsEvent
