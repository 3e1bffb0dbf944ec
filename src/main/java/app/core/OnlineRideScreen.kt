/*
 * Compose view for the online ride screen. It collects the presenter's OnlineUiState,
 * lifecycle-aware, and renders three navigator containers, a loading dialog, error and info
 * snackbars, and a ride state validation dialog. All user actions go back through
 * presenterHandler.onEvent as OnlineUiEvent values, so the screen holds no state of its own beyond
 * what it collects.
 */
package app.core

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cab.snapp.arch2.android.navigation.compose.AnimateType

class OnlineRideScreen(
    override val navigatorContainer: NavigatorContainer,
    private val presenterHandler: PresenterHandler<OnlineUiState, OnlineUiEvent>
) : OnlineInteractor.OnlineView, ComposeViewConstructor {

    /**
     * Empty on purpose in the sense that nothing needs to happen here; all rendering takes place
     * in View.
     */
    override fun onAttach() {}
    override fun onDetach() {}

    @Composable
    override fun View() {
        // Recomposes whenever the presenter emits a new OnlineUiState while the lifecycle is at
        // least started.
        val uiState by presenterHandler.uiState.collectAsStateWithLifecycle()

        // The click lambdas are remembered per presenterHandler, so the dialog gets the same
        // instances across recompositions unless the handler changes.
        val onPrimaryClick = remember(presenterHandler) {
            { presenterHandler.onEvent(OnlineUiEvent.RideStateValidationPrimaryClick) }
        }
        val onSecondaryClick = remember(presenterHandler) {
            { presenterHandler.onEvent(OnlineUiEvent.RideStateValidationSecondaryClick) }
        }
        val onDismissDialog = remember(presenterHandler) {
            { presenterHandler.onEvent(OnlineUiEvent.RideStateValidationDismiss) }
        }

        // The three containers are emitted in this order and differ mainly in slot name. Only the
        // chat container slides in from the bottom.
        Container(
            navigatorContainer = navigatorContainer,
            name = COMPOSE_IN_RIDE_CONTAINER,
            modifier = Modifier.fillMaxSize(),
            animateType = null,
            contentAlignment = Alignment.BottomCenter,
            true,
            animationExit = false
        )
        Container(
            navigatorContainer = navigatorContainer,
            name = COMPOSE_ONLINE_CONTAINER,
            modifier = Modifier.fillMaxSize(),
            animateType = null,
            contentAlignment = Alignment.BottomCenter,
            true,
            animationExit = false
        )
        Container(
            navigatorContainer = navigatorContainer,
            name = "INRIDE_CHAT_FULL_CONTAINER",
            modifier = Modifier.fillMaxSize(),
            animateType = AnimateType.SlideInFromBottom,
            contentAlignment = Alignment.BottomCenter,
            true,
            animationExit = false
        )
        LoadingDialogBottom(loading = uiState.showLoadingDialog)

        // The snackbars sit inside TextContainer, which receives uiState.texts; getOnlineTexts()
        // is called within that content.
        TextContainer(uiState.texts) {
            // Visibility depends only on whether errorTextToast is non-null. An empty string, for
            // example, shows the generic error text. When the value is null, the fallback is
            // computed but the snackbar is hidden.
            SnackbarInApp(
                text = (uiState.errorTextToast ?: "").ifEmpty { getOnlineTexts().error },
                snackbarState = SnackbarState.Error,
                visible = uiState.errorTextToast != null,
                onDismiss = { presenterHandler.onEvent(OnlineUiEvent.ErrorToastDismiss) },
            )
            // Has no fallback text, so an empty infoTextToast shows an empty visible snackbar.
            SnackbarInApp(
                text = uiState.infoTextToast ?: "",
                snackbarState = SnackbarState.Info,
                visible = uiState.infoTextToast != null,
                onDismiss = { presenterHandler.onEvent(OnlineUiEvent.InfoToastDismiss) },
            )
        }

        // The dialog is composed only while rideStateValidation is non-null. Setting it to null
        // removes the dialog, which is why isShowing is fixed to true.
        uiState.rideStateValidation?.let { rideStateValidation ->
            RideStateValidationDialog(
                isShowing = true,
                title = rideStateValidation.title,
                image = rideStateValidation.image,
                description = rideStateValidation.message,
                primaryButtonText = rideStateValidation.primaryAction,
                secondButtonTitle = rideStateValidation.secondaryAction,
                onPrimaryClick = onPrimaryClick,
                onSecondaryClick = onSecondaryClick,
                onDismiss = onDismissDialog,
            )
        }
    }

    /**
     * The screen is its own compose view constructor.
     */
    override val composeViewConstructor: ComposeViewConstructor
        get() = this

    /**
     * Slot names shared by the two non-chat containers above.
     */
    companion object {
        const val COMPOSE_IN_RIDE_CONTAINER = "IN_RIDE_CONTAINER"
        const val COMPOSE_ONLINE_CONTAINER = "ONLINE_CONTAINER"
    }
}
