/*
 * Renders the rating page from the presenter's UI state and turns each screen callback into an
 * UpdateReason sent back through `presenterHandler`. RatingEventCollector maps those reasons onto
 * interactor handlers.
 */
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cab.snapp.driver.ride.rating.units.rating.ui.RatingUiState

/** The rating page: the stars, the reasons by page, the submit, and the success toast. */
class RatingPageView(
    navigatorContainer: NavigatorContainer,
    presenterHandler: PresenterHandler<RatingUiState, UpdateReason>,
) : UnitComposeView<RatingUiState, UpdateReason>(navigatorContainer, presenterHandler), RatingInteractor.RatingView {

    @Composable
    override fun View() {
        // `collectAsStateWithLifecycle` collects only while the lifecycle is at least started, so
        // updates are not collected while the page is in the background.
        val uiState by presenterHandler.uiState.collectAsStateWithLifecycle()
        TextContainer(uiState.rideRatingTextResource) {
            // Close sends the bare NoneReason and submit sends EmptyReason; the event collector
            // maps these to `handleCloseButton` and `handleDriverRatedToPassenger`.
            RideRatingScreen(
                uiState = uiState,
                updateSelectedTabIndex = { index, positive -> presenterHandler.handleEvent(UpdateReason.UpdateSelectedTabIndex(index, positive)) },
                closeRideRatingModal = { presenterHandler.handleEvent(UpdateReason.NoneReason) },
                driverRatedToPassenger = { presenterHandler.handleEvent(UpdateReason.EmptyReason) },
                selectReason = { presenterHandler.handleEvent(UpdateReason.SelectedItemReason(it)) },
                updateRatingReason = { presenterHandler.handleEvent(UpdateReason.UpdateRatingReason(it)) },
                rateDescription = uiState.rateDescription,
            )
            // The toast stays on screen while `successRatingToast` is true. Its callback sends
            // DefaultReason, which reaches the interactor's toast dismissal so the state can clear
            // the flag.
            if (uiState.successRatingToast) {
                SnackbarInApp(text = uiState.rideRatingTextResource.successToast, snackbarState = SnackbarState.Success, visible = true) {
                    presenterHandler.handleEvent(UpdateReason.DefaultReason)
                }
            }
        }
    }
}
