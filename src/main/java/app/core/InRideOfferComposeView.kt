/*
 * Renders the in-ride offer screen in Compose and turns user actions into InRideOfferAction events
 * on the presenter handler. On first composition View sends one analytics event. It then collects
 * the presenter's uiState with lifecycle awareness and keeps two local flags: whether the offer is
 * visible and whether the long-click tooltip snackbar is shown. Clicking the offer shows the
 * tooltip, and closing hides the offer before the presenter is told. A non-null errorText shows an
 * error snackbar whose onShown callback sends ErrorDismissed.
 */
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle

class InRideOfferComposeView(override val navigatorContainer: NavigatorContainer, private val presenterHandler: PresenterHandler<InRideOfferUiState, InRideOfferAction>) :
    InRideOfferView, ComposeViewConstructor {
    private val analytics by AnalyticsDelegate()

    override fun onAttach() {
    }

    override fun onDetach() {
    }

    override val composeViewConstructor: ComposeViewConstructor get() = this

    private fun sendFirebaseEventForShowingInRideOffer() {
        analytics.sendEvent(ClientEvent.Event("InRideOffer", mapOf("InRideAllotment" to "InRideOffer")))
    }

    @Composable
    override fun View() {
        // Keyed on Unit, so the event is sent once each time View enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            sendFirebaseEventForShowingInRideOffer()
        }

        val isLongClickTooltipVisible = remember { mutableStateOf(false) }
        // Keyed on presenterHandler so the same lambda instance is reused across recompositions
        // until the handler changes.
        val onOfferClick = remember(presenterHandler) {
            {
                isLongClickTooltipVisible.value = true
                presenterHandler.handleEvent(InRideOfferAction.OfferClicked)
            }
        }
        // This flag lives only in this composition: it starts true, and only onOfferClose sets it
        // to false, not the presenter state.
        val isOfferVisible = remember { mutableStateOf(true) }
        val onOfferClose = remember {
            {
                isOfferVisible.value = false
                presenterHandler.handleEvent(InRideOfferAction.OfferClosed)
            }
        }
        val onErrorDismiss = remember(presenterHandler) {
            { presenterHandler.handleEvent(InRideOfferAction.ErrorDismissed) }
        }

        val stateResponse = presenterHandler.uiState.collectAsStateWithLifecycle()
        TextContainer(stateResponse.value.texts) {
            InRideOfferScreen(
                stateResponse.value,
                onOfferClick,
                isOfferVisible.value,
                onOfferClose,
                remember(presenterHandler) { { presenterHandler.handleEvent(InRideOfferAction.OnAcceptOfferLongClick) } },
            )

            val text = getInRideOfferTexts().offerLongClickTooltip
            SnackbarInApp(
                message = text,
                style = SnackbarInAppType.Info,
                show = isLongClickTooltipVisible.value,
                onShown = remember { { isLongClickTooltipVisible.value = false } },
            )

            // The error snackbar is composed only while the state carries a non-null errorText.
            stateResponse.value.errorText?.let { errorText ->
                SnackbarInApp(
                    message = errorText,
                    style = SnackbarInAppType.Error,
                    show = true,
                    onShown = remember(onErrorDismiss) { { onErrorDismiss() } },
                )
            }
        }
    }
}
