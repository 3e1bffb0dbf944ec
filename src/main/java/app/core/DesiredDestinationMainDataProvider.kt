package app.core

import cab.snapp.driver.desireddestination.units.main.network.BalyNetworkDesiredDestinationApiService
import cab.snapp.driver.network.models.DataLayerError

/**
 * The desired-destination main screen's data: the driver's favourite places and setting the
 * destination; each answer is shown on the screen through [interactor].
 */
class DesiredDestinationMainDataProvider(
    private val apiService: BalyNetworkDesiredDestinationApiService,
    private val interactor: DesiredDestinationMainInteractor,
) : DataSourceHolder() {
    var favoritePlaceList: List<FavoritePlace> = emptyList()
        private set

    /** The place chosen for removal, until the removal dialog is confirmed or closed. */
    var favoritePlaceId: String? = null

    /** The destination could not be set (the day's desired rides are used up). */
    var isDesiredDisabled: Boolean = false
        private set

    /** The destination just set, left with once it was saved as a place. */
    private var submittedAddress: String? = null

    fun setIsDesiredDisabled(disabled: Boolean) {
        isDesiredDisabled = disabled
    }

    suspend fun loadFavoritePlaces() {
        favoritePlaceList = withDispatcherAndErrorHandler { apiService.getFavoritePlaces() }.places
        interactor.updateFavoritePlaceListState(favoritePlaceList)
        interactor.setLoading(false)
    }

    /** Sets the destination; over the day's limit the limit dialog shows the server's message. */
    suspend fun submitDesiredDestinationAddress(address: String) {
        try {
            withDispatcherAndErrorHandler { apiService.enableDesiredDestination(EnableDesiredRequest(address)) }
        } catch (e: DataLayerError) {
            if (e.errorStatus != DESIRED_RIDES_LIMIT_EXCEEDED) throw e
            isDesiredDisabled = true
            interactor.setLoading(false)
            interactor.showDesiredRideLimitExceededDialog(e.message.orEmpty())
            return
        }
        submittedAddress = address
        interactor.setLoading(false)
        interactor.checkFavoritePlaceListAndSavedPlace(address)
    }

    /** Saves a place; past the number of places allowed the limit dialog shows it. */
    suspend fun saveFavoritePlace(name: String, location: String) {
        try {
            withDispatcherAndErrorHandler { apiService.saveFavoritePlace(DesiredPlaceRequest(name, location)) }
        } catch (e: DataLayerError) {
            if (e.errorStatus != FAVORITE_PLACES_LIMIT_EXCEEDED) throw e
            interactor.setLoading(false)
            interactor.uiState.update(DesiredDestinationMainUiUpdate.UpdateGetFavoritePlaceNameDialogView(false))
            interactor.uiState.update(DesiredDestinationMainUiUpdate.UpdateFavoritePlaceLimitDialogView(true, e.message.orEmpty()))
            return
        }
        interactor.uiState.update(DesiredDestinationMainUiUpdate.UpdateGetFavoritePlaceNameDialogView(false))
        loadFavoritePlaces()
        // A place saved right after setting the destination ends the screen with that destination.
        submittedAddress?.let { interactor.detachedMainInteractorAndUpdateDesiredButton(it) }
    }

    suspend fun removeFavoritePlace(id: String) {
        withDispatcherAndErrorHandler { apiService.removeFavoritePlace(id) }
        favoritePlaceId = null
        loadFavoritePlaces()
    }

    companion object {
        /** The status of the server's answer when the day's desired rides are used up. */
        const val DESIRED_RIDES_LIMIT_EXCEEDED = 1140

        /** ... and when the driver has as many favourite places as allowed. */
        const val FAVORITE_PLACES_LIMIT_EXCEEDED = 1141
    }
}

/** The desired-destination main screen's data provider under the name its interactor uses. */
typealias DesiredDestinationDataProvider = DesiredDestinationMainDataProvider
