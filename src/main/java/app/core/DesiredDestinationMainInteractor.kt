/*
 * Drives the desired-destination main screen. View callbacks arrive as internal handlers, which
 * change the screen through the injected state producer, start data-provider calls on
 * interactorScope and emit requests into the shared dashboardActions flow. On attach it starts
 * collecting map events, registers the event collector, loads favorite places with loading shown
 * and asks for the red signal to be drawn. The main button state picks the branch: Idle means the
 * favorite-place flow is open, and Loading hands an address back and destroys the SDK. Each
 * data-provider call turns loading on first, and its exception handler turns loading off and shows
 * the error snackbar.
 */
package app.core

import android.annotation.SuppressLint
import android.os.Bundle
import cab.snapp.driver.desireddestination.dehkhoda.DesiredDestinationKeyResource
import cab.snapp.driver.desireddestination.units.main.dehkhoda.DesiredDestinationMainText
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class DesiredDestinationMainInteractor :
    UnitPresenterBase<DesiredDestinationMainInteractor,
        DesiredDestinationMainRouter,
        DesiredDestinationMainInteractor.DesiredDestinationMainView,
        DesiredDestinationDataProvider,
        DesiredDestinationMainText,
        DesiredDestinationKeyResource>() {

    /**
     * Handlers branch on uiState.value and change the screen only through update, so every UI
     * change goes through this producer.
     */
    @Inject
    lateinit var uiState: StateProducer<DesiredDestinationMainUiState, DesiredDestinationMainEvent>

    /**
     * Handlers never write to this flow directly; handleDashboardAction emits into it.
     */
    @Inject
    lateinit var dashboardActions: MutableSharedFlow<DesireDestinationMainActionsHolder>

    @Inject
    lateinit var mapModule: MapModule

    @Inject
    override lateinit var textProvider: Lazy<DehkhodaTextResolver<DesiredDestinationMainText, DesiredDestinationKeyResource>>

    @Inject
    override lateinit var dehkhoda: DehkhodaProvider

    /**
     * Read when saving a favorite place and when the confirm-saving dialog is closed; if it is
     * null, the location string is null too.
     */
    var currentDesiredDestination: LatLng2? = null

    /**
     * A null or empty address shows the error without touching loading; otherwise loading stays on
     * until the handler clears it after a failure.
     */
    internal fun submitDesiredDestination(address: String?) {
        if (address.isNullOrEmpty()) {
            showErrorSnackBar()
        } else {
            val finalAddress = address ?: ""
            val submitExceptionHandler = CoroutineExceptionHandler { _, _ ->
                setLoading(false)
                showErrorSnackBar()
            }
            setLoading(true)
            interactorScope.launch(submitExceptionHandler) {
                dataProvider.submitDesiredDestinationAddress(finalAddress)
            }
        }
    }

    /**
     * Idle only hides the name dialog. Loading sends the address back, or null when desired is
     * disabled, and only then clears the disabled flag, so a set flag still wins for this one
     * call.
     */
    internal fun onMainButtonClicked(address: String?) {
        when (uiState.value.mainButtonState) {
            UiState.Idle -> {
                uiState.update(DesiredDestinationMainUiUpdate.UpdateGetFavoritePlaceNameDialogView(false))
            }

            UiState.Loading -> {
                val addressToSaving = if (dataProvider.isDesiredDisabled) {
                    null
                } else {
                    address
                }

                detachedMainInteractorAndUpdateDesiredButton(addressToSaving)
                dataProvider.setIsDesiredDisabled(false)
            }
        }
    }

    /**
     * Each action goes through its own launch: the button update is queued first and the SDK
     * teardown second.
     */
    internal fun detachedMainInteractorAndUpdateDesiredButton(address: String?) {
        handleDashboardAction(DesireDestinationMainActionsHolder.UpdateDesiredDestinationButton(address))
        handleDashboardAction(DesireDestinationMainActionsHolder.DestroyDehkhodaSDK)
    }

    internal fun setDeleteViewVisible(showDeleteDesiredDestination: Boolean) {
        uiState.update(DesiredDestinationMainUiUpdate.UpdateDeleteDesiredDestinationView(showDeleteDesiredDestination))
    }

    internal fun setLoading(isLoading: Boolean) {
        uiState.update(DesiredDestinationMainUiUpdate.UpdateDisableDesiredDestinationView(isLoading))
    }

    // Without favorite places the user is asked to save the destination first
    internal fun checkFavoritePlaceListAndSavedPlace(locationString: String?) {
        if (dataProvider.favoritePlaceList.isEmpty()) {
            uiState.update(DesiredDestinationMainUiUpdate.UpdateConfirmSavingDialogView(true))
        } else {
            detachedMainInteractorAndUpdateDesiredButton(locationString)
        }
    }

    internal fun onBackClicked() {
        onBackPressed()
    }

    /**
     * Clearing the id means a later confirm with no new item selected ends in the error snackbar.
     */
    internal fun onConfirmedRemovingDialogCloseButtonClicked() {
        uiState.update(DesiredDestinationMainUiUpdate.UpdateConfirmRemovingDialogView(false))
        dataProvider.favoritePlaceId = null
    }

    /**
     * The dialog and delete mode close before the id check. The id is copied into a local, so
     * clearing the field afterwards does not change the launched removal.
     */
    internal fun onConfirmedRemovingDialogConfirmButtonClicked() {
        uiState.update(DesiredDestinationMainUiUpdate.UpdateConfirmRemovingDialogView(false))
        setDeleteViewVisible(false)
        val favoritePlaceId = dataProvider.favoritePlaceId
        if (favoritePlaceId.isNullOrEmpty()) {
            showErrorSnackBar()
        } else {
            val removeExceptionHandler = CoroutineExceptionHandler { _, _ ->
                setLoading(false)
                showErrorSnackBar()
            }
            setLoading(true)
            interactorScope.launch(removeExceptionHandler) {
                dataProvider.removeFavoritePlace(favoritePlaceId)
            }
        }
    }

    /**
     * Unlike the Loading branch of onMainButtonClicked, this does not reset isDesiredDisabled.
     */
    internal fun onConfirmedSavingDialogCloseButtonClicked() {
        val locationString = if (dataProvider.isDesiredDisabled) {
            null
        } else {
            currentDesiredDestination?.getLocationString()
        }
        detachedMainInteractorAndUpdateDesiredButton(locationString)
    }

    internal fun onConfirmedSavingDialogConfirmButtonClicked() {
        uiState.update(DesiredDestinationMainUiUpdate.UpdateConfirmSavingDialogView(false))
        uiState.update(DesiredDestinationMainUiUpdate.UpdateGetFavoritePlaceNameDialogView(true))
    }

    /**
     * Uses the same empty-list check as checkFavoritePlaceListAndSavedPlace, but passes null
     * instead of an address.
     */
    internal fun onDesiredRideLimitDialogConfirmButtonClicked() {
        uiState.update(DesiredDestinationMainUiUpdate.HideDesiredRideLimitDialog)
        if (dataProvider.favoritePlaceList.isEmpty()) {
            uiState.update(DesiredDestinationMainUiUpdate.UpdateConfirmSavingDialogView(true))
        } else {
            detachedMainInteractorAndUpdateDesiredButton(null)
        }
    }

    /**
     * In delete mode, a tap marks the item for removal and opens the confirm dialog. Otherwise it
     * submits the item's location, and an empty location shows the error.
     */
    internal fun onFavoriteItemClicked(item: FavoritePlaceItem) {
        if (uiState.value.showDeleteView) {
            uiState.update(DesiredDestinationMainUiUpdate.UpdateConfirmRemovingDialogView(true))
            dataProvider.favoritePlaceId = item.id
        } else {
            submitDesiredDestination(item.locationString)
        }
    }

    internal fun onFavoriteItemLongedClicked() {
        setDeleteViewVisible(true)
    }

    internal fun onFavoritePlaceItemAddClicked() {
        setDeleteViewVisible(false)
        uiState.update(DesiredDestinationMainUiUpdate.UpdateGetFavoritePlaceNameDialogView(true))
    }

    internal fun onFavoritePlaceLimitDialogConfirmButtonClicked() {
        handleDashboardAction(DesireDestinationMainActionsHolder.DestroyDehkhodaSDK)
    }

    /**
     * Passing null means that in Loading state the button is updated with a null address; in Idle
     * the name dialog is just hidden.
     */
    internal fun onGetFavoritePlaceNameDialogCloseButtonClicked() {
        onMainButtonClicked(null)
    }

    /**
     * The location comes from currentDesiredDestination, not from the name; with no destination
     * set, the error shows and nothing is saved.
     */
    internal fun onGetFavoritePlaceNameDialogConfirmButtonClicked(name: String) {
        val locationString = currentDesiredDestination?.getLocationString()
        if (locationString.isNullOrEmpty()) {
            showErrorSnackBar()
        } else {
            val saveExceptionHandler = CoroutineExceptionHandler { _, _ ->
                setLoading(false)
                showErrorSnackBar()
            }
            setLoading(true)
            interactorScope.launch(saveExceptionHandler) {
                dataProvider.saveFavoritePlace(name, locationString)
            }
        }
    }

    internal fun onMainButtonEnabledDesiredDestinationClicked(address: String?) {
        submitDesiredDestination(address)
    }

    internal fun onMainButtonFavoritePlaceClicked() {
        uiState.update(DesiredDestinationMainUiUpdate.UpdateMainButtonState(UiState.Idle))
    }

    internal fun onMapClicked() {
        if (uiState.value.showDeleteView) {
            setDeleteViewVisible(false)
        }
    }

    internal fun onMyLocationClicked() {
        handleDashboardAction(DesireDestinationMainActionsHolder.DrawRedSignal)
    }

    internal fun onToastShown() {
        uiState.update(DesiredDestinationMainUiUpdate.HideToast)
    }

    internal fun showDesiredRideLimitExceededDialog(message: String) {
        uiState.update(DesiredDestinationMainUiUpdate.ShowDesiredRideLimitDialog(message))
    }

    internal fun showFavoritePlaceLimitExceededDialog(message: String) {
        uiState.update(DesiredDestinationMainUiUpdate.UpdateFavoritePlaceLimitDialogView(true))
    }

    internal fun updateFavoritePlaceListState(favoritePlaces: List<FavoritePlaceItem>) {
        uiState.update(DesiredDestinationMainUiUpdate.UpdateFavoritePlaceList(favoritePlaces))
    }

    /**
     * Each emit runs in its own coroutine, so callers never suspend, even when the emit has to
     * wait for collectors.
     */
    internal fun handleDashboardAction(action: DesireDestinationMainActionsHolder) {
        interactorScope.launch {
            dashboardActions.emit(action)
        }
    }

    @SuppressLint("CheckResult")
    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // Map events are collected on presenterScope, while data calls and dashboard emits use
        // interactorScope.
        presenterScope.launch {
            mapModule.collectMapEvents(this@DesiredDestinationMainInteractor)
        }
        uiState.collectEvents(DesiredDestinationMainEventCollector(this))
        val attachExceptionHandler = CoroutineExceptionHandler { _, _ ->
            setLoading(false)
            showErrorSnackBar()
        }
        // Loading is shown before the favorite-place load starts; a failure clears it through the
        // handler.
        setLoading(true)
        interactorScope.launch(attachExceptionHandler) {
            dataProvider.loadFavoritePlaces()
        }
        handleDashboardAction(DesireDestinationMainActionsHolder.DrawRedSignal)
    }

    /**
     * Always returns true, so back is always consumed here. In Idle, back first closes the name
     * dialog if it is open; the next press leaves delete mode and switches the button to Loading.
     * In Loading, it asks for the SDK to be destroyed.
     */
    override fun onBackPressed(): Boolean {
        when (uiState.value.mainButtonState) {
            UiState.Idle -> {
                if (uiState.value.showGetFavoritePlaceNameDialog) {
                    uiState.update(DesiredDestinationMainUiUpdate.UpdateGetFavoritePlaceNameDialogView(false))
                } else {
                    setDeleteViewVisible(false)
                    uiState.update(DesiredDestinationMainUiUpdate.UpdateMainButtonState(UiState.Loading))
                }
            }

            UiState.Loading -> {
                handleDashboardAction(DesireDestinationMainActionsHolder.DestroyDehkhodaSDK)
            }
        }
        return true
    }

    interface DesiredDestinationMainView : BaseView

    /**
     * Always null, so this unit never restores from a saved bundle.
     */
    override val savedInstanceState: Bundle?
        get() = null

    override val savedInstanceTag: String
        get() = DESIRED_DESTINATION_MAIN_TAG

    /**
     * The error text comes from the texts in the current state, so it reflects the last
     * UpdateTexts applied.
     */
    internal fun showErrorSnackBar() {
        uiState.update(DesiredDestinationMainUiUpdate.ShowErrorSnackBar(uiState.value.desiredDestinationMainText.error))
    }

    /**
     * The state gets the new texts before the base class handles the notification.
     */
    override fun onDehkhodaTextNotify(texts: DesiredDestinationMainText) {
        uiState.update(DesiredDestinationMainUiUpdate.UpdateTexts(texts))
        super.onDehkhodaTextNotify(texts)
    }

    internal companion object {
        private const val DESIRED_DESTINATION_MAIN_TAG = "DESIRED_DESTINATION_MAIN_TAG"
    }
}
