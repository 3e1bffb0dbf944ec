/*
 * Renders the in-ride screen as Compose content driven by the presenter handler's state flow, and
 * turns each tap into a numbered RideUiEvent signal passed to handleEvent. The only state kept
 * locally is whether the ride sheet is active; everything else is read from InRideUIState on each
 * recomposition. The class is its own ComposeViewConstructor, and it reserves a full-size slot in
 * the navigator container for the call screens under the key in its companion object.
 */
package app.core

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cab.snapp.arch2.android.navigation.compose.AnimateType
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The in-ride screen without its map (InRideView draws the route on the map; the map's command
 * set is not in the build): the ride's sheet, cancelling, the call container and the toasts. The
 * view's taps go to the interactor as its events (see InRideInteractor.onUiEvent).
 */
class InRideScreenView(
    override val navigatorContainer: NavigatorContainer,
    private val presenter: PresenterHandler<InRideUIState, RideUiEvent>,
) : InRideInteractor.Presenter, ComposeViewConstructor {

    /**
     * An extra buffer of 16 lets emitters hand over up to 16 events ahead of a slow collector
     * before emit has to suspend or tryEmit fails.
     */
    override val flowPresenter = MutableSharedFlow<InRideEvent>(extraBufferCapacity = 16)

    override val composeViewConstructor: ComposeViewConstructor get() = this

    override fun onAttach() {}

    override fun onDetach() {}

    @Composable
    override fun View() {
        // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so
        // the screen keeps showing its last state while in the background.
        val uiState by presenter.uiState.collectAsStateWithLifecycle()
        val send: (RideUiEvent) -> Unit = { presenter.handleEvent(it) }
        // The sheet's handle and drag hand over whether it is open; they fold it or open it again.
        var active by remember { mutableStateOf(true) }
        TextContainer(uiState.texts) {
            // The cancel button under the sheet: over it, the sheet's primary button would cover it.
            Column {
                // Every callback except onChangeSizeBottomSheet and onExpandClick sends one fixed
                // signal; onExpandClick stores the inverse of what it receives, so being given
                // true makes the sheet inactive.
                InRideDetailBottomSheet(
                    onChangeSizeBottomSheet = {},
                    onMyLocationClick = { send(RideUiEvent.Signal06) },
                    uiState = uiState,
                    isActive = active,
                    onRouteClicks = { send(RideUiEvent.Signal05) },
                    onCallButtonClick = { send(RideUiEvent.Signal02) },
                    onChatClick = { send(RideUiEvent.Signal03) },
                    onSupportClicks = { send(RideUiEvent.Signal04) },
                    onPrimaryButtonClicks = { send(RideUiEvent.Signal01) },
                    onAddressesClick = { send(RideUiEvent.Signal07) },
                    onExpandClick = { active = !it },
                    isRefreshing = uiState.refreshLoadingAnimation,
                    receiptRefreshClicks = { send(RideUiEvent.Signal08) },
                    onEndOfRideClicks = { send(RideUiEvent.Signal09) },
                    onCarboxClick = { send(RideUiEvent.Signal10) },
                )
                InRideCancelRide(uiState = uiState, send = send)
            }
            // This dialog stays in the composition and its visibility follows whether a message
            // text is set; the text fallback applies only while it is hidden, and dismissing sends
            // Signal16.
            PassengerMessageDialog(show = uiState.passengerMessageDialogText != null, text = uiState.passengerMessageDialogText ?: "") { send(RideUiEvent.Signal16) }
            // Unlike the passenger message, this dialog leaves the composition when the flag is
            // off, so any state remembered inside it starts fresh each time it is shown.
            if (uiState.showChangeDestinationDialog) {
                // Its buttons are enabled only while the confirm animation is not running.
                ChangeDestinationDialog(
                    enabled = !uiState.confirmChangeDestinationAnimation,
                    changeDestinationInfo = uiState.changeDestinationPassengerInfo,
                    showBackground = uiState.changeDestinationShowGrossBadge,
                    dismissOnClickOutside = uiState.changeDestinationIsPostPrice,
                    showTitle = true,
                    showCloseButton = false,
                    onPositiveChangeDestinationModal = { send(RideUiEvent.Signal18) },
                    onNegativeChangeDestinationModal = { send(RideUiEvent.Signal19) },
                    onDismiss = { send(RideUiEvent.Signal21) },
                )
            }
            // Reserves the full-size slot for the call screens under INRIDE_CALL_FULL_CONTAINER,
            // entering with a slide from the bottom.
            Container(
                navigatorContainer,
                INRIDE_CALL_FULL_CONTAINER,
                Modifier.fillMaxSize(),
                AnimateType.SlideInFromBottom,
                Alignment.Center,
                true,
                false,
            )
            // A null errorTextToast hides the snackbar; an empty one still shows it, but with the
            // generic error text from getInRideTexts. Its action sends Signal14.
            SnackbarInApp(
                text = uiState.errorTextToast?.ifEmpty { getInRideTexts().error } ?: "",
                snackbarState = SnackbarState.Error,
                visible = uiState.errorTextToast != null,
            ) { send(RideUiEvent.Signal14) }
            // Success and info share one snackbar; when both are set the success text and style
            // win, e.g. success "Saved" with info "Synced" shows "Saved" as Success. Its action
            // sends Signal15.
            SnackbarInApp(
                text = uiState.successTextToast ?: uiState.infoTextToast ?: "",
                snackbarState = if (uiState.successTextToast != null) SnackbarState.Success else SnackbarState.Info,
                visible = uiState.successTextToast != null || uiState.infoTextToast != null,
            ) { send(RideUiEvent.Signal15) }
        }
    }

    companion object {
        /**
         * The key that View passes to Container for the call slot.
         */
        const val INRIDE_CALL_FULL_CONTAINER = "INRIDE_CALL_FULL_CONTAINER"
    }
}
