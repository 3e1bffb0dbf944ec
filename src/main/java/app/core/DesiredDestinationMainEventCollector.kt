/*
 * Maps each DesiredDestinationMainEvent to exactly one interactor method. The only data read
 * besides the event is the interactor's current destination, turned into a location string.
 */
package app.core

/** Hands the desired-destination main screen's events to its interactor. */
internal class DesiredDestinationMainEventCollector(private val interactor: DesiredDestinationMainInteractor) :
    suspend (DesiredDestinationMainEvent) -> Unit {
    override suspend fun invoke(event: DesiredDestinationMainEvent) {
        // The pin and the main button set the point under the pin (the map's centre).
        val centre = interactor.currentDesiredDestination?.getLocationString()
        // A when over a sealed class must cover every subclass, so a new
        // DesiredDestinationMainEvent needs a branch here.
        when (event) {
            DesiredDestinationMainEvent.BackClicked -> interactor.onBackClicked()
            DesiredDestinationMainEvent.MyLocationClicked -> interactor.onMyLocationClicked()
            DesiredDestinationMainEvent.MapClicked -> interactor.onMapClicked()
            // The pin and the main button both pass the same centre but go to different interactor
            // methods: onMainButtonClicked and onMainButtonEnabledDesiredDestinationClicked.
            DesiredDestinationMainEvent.PinClicked -> interactor.onMainButtonClicked(centre)
            DesiredDestinationMainEvent.MainButtonFavoritePlaceClicked -> interactor.onMainButtonFavoritePlaceClicked()
            DesiredDestinationMainEvent.MainButtonDesiredDestinationClicked -> interactor.onMainButtonEnabledDesiredDestinationClicked(centre)
            is DesiredDestinationMainEvent.FavoriteItemClicked -> interactor.onFavoriteItemClicked(event.item)
            DesiredDestinationMainEvent.FavoriteItemLongClicked -> interactor.onFavoriteItemLongedClicked()
            DesiredDestinationMainEvent.FavoritePlaceAddClicked -> interactor.onFavoritePlaceItemAddClicked()
            DesiredDestinationMainEvent.ConfirmSavingConfirmed -> interactor.onConfirmedSavingDialogConfirmButtonClicked()
            DesiredDestinationMainEvent.ConfirmSavingClosed -> interactor.onConfirmedSavingDialogCloseButtonClicked()
            is DesiredDestinationMainEvent.FavoritePlaceNameConfirmed -> interactor.onGetFavoritePlaceNameDialogConfirmButtonClicked(event.name)
            DesiredDestinationMainEvent.FavoritePlaceNameClosed -> interactor.onGetFavoritePlaceNameDialogCloseButtonClicked()
            DesiredDestinationMainEvent.ConfirmRemovingConfirmed -> interactor.onConfirmedRemovingDialogConfirmButtonClicked()
            DesiredDestinationMainEvent.ConfirmRemovingClosed -> interactor.onConfirmedRemovingDialogCloseButtonClicked()
            DesiredDestinationMainEvent.DesiredRideLimitConfirmed -> interactor.onDesiredRideLimitDialogConfirmButtonClicked()
            DesiredDestinationMainEvent.FavoritePlaceLimitConfirmed -> interactor.onFavoritePlaceLimitDialogConfirmButtonClicked()
            // Fired by the snackbar timer; the state update that clears the message is HideToast.
            DesiredDestinationMainEvent.ToastShown -> interactor.onToastShown()
        }
    }
}
