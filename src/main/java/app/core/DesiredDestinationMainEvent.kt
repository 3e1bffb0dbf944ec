/*
 * Lists the main screen's user events; the screen sends them and
 * DesiredDestinationMainEventCollector maps each one to an interactor method.
 */
package app.core

/** What the desired-destination main screen tells its interactor. */
sealed class DesiredDestinationMainEvent {
    object BackClicked : DesiredDestinationMainEvent()
    object MyLocationClicked : DesiredDestinationMainEvent()
    object MapClicked : DesiredDestinationMainEvent()
    object PinClicked : DesiredDestinationMainEvent()
    object MainButtonFavoritePlaceClicked : DesiredDestinationMainEvent()
    object MainButtonDesiredDestinationClicked : DesiredDestinationMainEvent()
    /**
     * Carries the tapped place, passed to onFavoriteItemClicked.
     */
    data class FavoriteItemClicked(val item: FavoritePlaceItem) : DesiredDestinationMainEvent()
    /**
     * Carries no item.
     */
    object FavoriteItemLongClicked : DesiredDestinationMainEvent()
    object FavoritePlaceAddClicked : DesiredDestinationMainEvent()
    object ConfirmSavingConfirmed : DesiredDestinationMainEvent()
    object ConfirmSavingClosed : DesiredDestinationMainEvent()
    /**
     * The screen sends the typed name trimmed, and only when it is not blank.
     */
    data class FavoritePlaceNameConfirmed(val name: String) : DesiredDestinationMainEvent()
    object FavoritePlaceNameClosed : DesiredDestinationMainEvent()
    object ConfirmRemovingConfirmed : DesiredDestinationMainEvent()
    object ConfirmRemovingClosed : DesiredDestinationMainEvent()
    object DesiredRideLimitConfirmed : DesiredDestinationMainEvent()
    object FavoritePlaceLimitConfirmed : DesiredDestinationMainEvent()
    /**
     * Sent three seconds after an error snackbar appears, so the message can be cleared.
     */
    object ToastShown : DesiredDestinationMainEvent()
}
