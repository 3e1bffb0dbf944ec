/*
 * Drives the desired-destination button on the dashboard: `uiState` holds the button, tooltip,
 * toast, dialog and error flags, and every change is a `copy` of the current state. On attach it
 * sets Loading, fetches the destination and settles the button to Active, Inactive or Disabled,
 * and emits a pin update on `dashboardActions`. Presenter events from `uiState` handle clicks and
 * the disable dialog, and `desiredDestinationEventFlow` makes the button state be recomputed. The
 * passkey and setting flows only hide or show the tooltip.
 */
package app.core

import android.annotation.SuppressLint
import android.os.Bundle
import cab.snapp.driver.desireddestination.dehkhoda.DesiredDestinationKeyResource
import cab.snapp.driver.desireddestination.units.button.dehkhoda.DesiredDestinationButtonText
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Used as `savedInstanceTag` to key this unit's saved state.
 */
private const val DESIRED_DESTINATION_BUTTON_TAG = "DESIRED_DESTINATION_BUTTON_TAG"
class DesiredDestinationButtonInteractor: UnitPresenterBase<DesiredDestinationButtonInteractor, DesiredDestinationButtonRouter, DesiredDestinationButtonInteractor.DesiredDestinationButtonView, DesiredDestinationButtonDataProvider, DesiredDestinationButtonText, DesiredDestinationKeyResource>() {
    //region object fields
    @Inject
    lateinit var dashboardActions: MutableSharedFlow<DashboardAction>

    @Inject
    lateinit var desiredDestinationEventFlow: MutableSharedFlow<DesiredDestinationEvent>

    @Inject
    override lateinit var dehkhoda: DehkhodaProvider

    @Inject
    lateinit var createPasskeyActions: MutableSharedFlow<DetachPasskeyState>

    @Inject
    lateinit var settingActions: MutableSharedFlow<SettingAction>

    @Inject
    override lateinit var textProvider: Lazy<DehkhodaTextResolver<DesiredDestinationButtonText, DesiredDestinationKeyResource>>

    @Inject
    lateinit var uiState: StateProducer<DesiredDestinationButtonUiState, DesiredDestinationPresenter>

    /**
     * The interactor supplies no saved bundle of its own.
     */
    override val savedInstanceState: Bundle? = null
    override val savedInstanceTag: String = DESIRED_DESTINATION_BUTTON_TAG
    //endregion

    //region local functions
    internal fun handleDashboardAction(action: DashboardAction) {
        // `emit` is a suspend call, so it runs in a coroutine and callers on the main path don't
        // wait on the shared flow's subscribers or buffer.
        interactorScope.launch {
            dashboardActions.emit(action)
        }
    }

    /**
     * `copy` keeps every other field of the current state, so tooltip, dialog and text values
     * survive a button change.
     */
    fun updateDesiredButtonState(buttonState: ButtonState) {
        uiState.update {
            it.copy(
                buttonState = buttonState)

        }
    }

    private fun hideDesiredDestinationButtonTooltip() {
        uiState.update {
            it.copy(isTooltipVisible = false)
        }
    }

    fun showDesiredDestinationButtonTooltip() {
        uiState.update {
            it.copy(isTooltipVisible = true)
        }
    }

    private fun onToastShown() {
        uiState.update {
            it.copy(isToastVisible = false)
        }
    }

    private fun showErrorSnackBar() {
        uiState.update {
            it.copy(isErrorSnackBarVisible = true)
        }
    }

    private fun onDesiredButtonClicked() {
        // Only Inactive and Active react; a click while Loading or Disabled is ignored.
        if (uiState.value.buttonState == ButtonState.Inactive) {
            handleDashboardAction(DashboardAction.OpenDesiredDestination)
        } else if (uiState.value.buttonState == ButtonState.Active) {
            uiState.update {
                it.copy(isDisabledDialogVisible = true)
            }
        }
    }

    private fun onDisabledDialogConfirmButtonClicked() {
        uiState.update {
            it.copy(isDisabledDialogVisible = false)
        }
        // Any exception from the disable request only raises the error snack bar flag; nothing
        // else in the state is changed.
        val handler = CoroutineExceptionHandler { _, _ ->
            showErrorSnackBar()
        }
        // Set before the request starts, so a second tap during the request finds neither Inactive
        // nor Active and does nothing.
        updateDesiredButtonState(ButtonState.Loading)
        interactorScope.launch(handler) {
            dataProvider.disableDesiredDestination()
            // Passing null recomputes the button as having no destination, giving Inactive for an
            // Online driver and Disabled otherwise.
            updateDesiredButtonAndPinState(null)
        }
    }

    private fun onDisabledDialogDismissButtonClicked() {
        uiState.update {
            it.copy(isDisabledDialogVisible = false)
        }
    }

    fun updateDesiredButtonAndPinState(destination: String?) {
        // Read once, before the branches, so both branches use the same availability value.
        val latestDriverAvailabilityState = dataProvider.latestDriverAvailabilityState
        if (!destination.isNullOrEmpty()) {
            dataProvider.latestDesiredButtonState = ButtonState.Active
            updateDesiredButtonState(ButtonState.Active)
            // A non-empty destination both marks the button Active and moves the dashboard pin to
            // its parsed coordinates.
            handleDashboardAction(DashboardAction.UpdateDesiredDestination(getLatLng(destination)))
        } else {
            val buttonState = if (latestDriverAvailabilityState == DriverAvailabilityState.Online) {
                ButtonState.Inactive
            } else {
                ButtonState.Disabled
            }
            // The stored state is always Inactive here, whatever the driver's availability.
            dataProvider.latestDesiredButtonState = ButtonState.Inactive
            updateDesiredButtonState(buttonState)
            // With no destination the dashboard gets null for a null destination, which removes
            // the pin.
            handleDashboardAction(DashboardAction.UpdateDesiredDestination(destination?.let { getLatLng(it) }))
        }
    }

    /**
     * Runs on every desired destination event: Active with a destination set, else Inactive for an
     * Online driver and Disabled for any other.
     */
    private fun updateDesiredButtonInOnlineState() {
        updateDesiredButtonAndPinState(dataProvider.latestEnabledDesiredDestinationString)
    }
    //endregion

    //region overridden functions
    @SuppressLint("CheckResult")
    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)

        // Presenter events are routed to the handlers above; any other event is ignored.
        uiState.collectEvents { event ->
            when (event) {
                DesiredDestinationPresenter.DesiredButtonClicked -> onDesiredButtonClicked()
                DesiredDestinationPresenter.DisabledDialogConfirmButtonClicked -> onDisabledDialogConfirmButtonClicked()
                DesiredDestinationPresenter.DisabledDialogDismissButtonClicked -> onDisabledDialogDismissButtonClicked()
                DesiredDestinationPresenter.ToastShown -> onToastShown()
                else -> Unit
            }
        }

        // Whatever the event, the button is recomputed afterwards from the destination string the
        // data provider holds. The `runCatching` keeps a failed fetch from ending this collection.
        interactorScope.launch {
            desiredDestinationEventFlow.collect {
                when (it) {
                    is DesiredDestinationEvent.DriverAvailabilityChanged -> dataProvider.latestDriverAvailabilityState = it.state
                    // A destination set or cleared on the main screen is read back from the server.
                    is DesiredDestinationEvent.Location -> runCatching { dataProvider.fetchDesiredDestination() }
                    else -> Unit
                }
                updateDesiredButtonInOnlineState()
            }
        }
        // Failure of the first fetch only raises the error snack bar flag.
        val handler = CoroutineExceptionHandler { _, _ ->
            showErrorSnackBar()
        }
        // Loading shows until the first fetch returns.
        updateDesiredButtonState(ButtonState.Loading)
        interactorScope.launch(handler) {
            updateDesiredButtonAndPinState(dataProvider.fetchDesiredDestination())

        }
        // The emitted values are ignored; any passkey action hides the tooltip and any setting
        // action shows it.
        presenterScope.launch {
            createPasskeyActions.collect {
                hideDesiredDestinationButtonTooltip()
            }
        }
        presenterScope.launch {
            settingActions.collect {
                showDesiredDestinationButtonTooltip()
            }
        }
    }

    override fun onDehkhodaTextNotify(texts: DesiredDestinationButtonText) {
        // The resolved texts go into the UI state before the base class handles them.
        uiState.update {
            it.copy(
                buttonText = texts
            )
        }
        super.onDehkhodaTextNotify(texts)
    }
    //endregion

    interface DesiredDestinationButtonView : BaseView
}
