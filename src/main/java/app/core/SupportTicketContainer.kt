/*
 * Builds the Compose screen for a closed support ticket and links it to a presenter. View collects
 * the presenter's UI state with lifecycle awareness and draws the ticket screen inside a
 * TextContainer. It sends header clicks, rate changes and error dismissals back to the presenter
 * as SupportTicketAction values. It also hosts a nested navigator container for chat and shows an
 * error snackbar when the state carries an error. onAttach sets the status bar colour, and
 * onDetach does nothing.
 */
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import cab.snapp.arch2.android.navigation.compose.AnimateType
import cab.snapp.driver.models.dataAccessLayer.entities.support.SupportTicketItem
import cab.snapp.driver.support.R

import javax.inject.Provider

class SupportTicketContainer(
    override val navigatorContainer: NavigatorContainer,
    private val presenterHandler: PresenterHandler<SupportCloseTicketUiState, SupportTicketAction>,
    private val windowPreferencesApplier: Provider<WindowPreferencesApplier>,
) : SupportClosedTicketFragment.ViewContract, ComposeViewConstructor {

    /**
     * Hands back this same object, since the class implements ComposeViewConstructor itself.
     */
    override val composeViewConstructor: ComposeViewConstructor
        get() = this

    override fun onAttach() {
        // A fresh applier is taken from the Provider on each attach and sets the status bar to the
        // gray02 colour. Nothing in onDetach resets it.
        windowPreferencesApplier.get()?.applyWindowPreferences(StatusBarStyle.StatusBarColor(ExtraColors().gray02.toArgb()))
    }

    @Composable
    override fun View() {
        val uiState by presenterHandler.uiState.collectAsStateWithLifecycle()
        // actions
        val onRateChanged = remember { { rate: SupportTicketItem ->
            presenterHandler.submitAction(SupportTicketAction.RateChanged(rate))
        } }
        // Keying on presenterHandler keeps the same lambda across recompositions and rebuilds it
        // only when the handler changes.
        val onClosedTicketClicked = remember(presenterHandler) { {
            presenterHandler.submitAction(SupportTicketAction.ClosedTicketHeaderClick)
        } }
        val onDismiss = remember(presenterHandler) { {
            presenterHandler.submitAction(SupportTicketAction.ErrorMessageShown)
        } }
        // The screen, the chat container and the snackbar are emitted in this order inside the
        // TextContainer content.
        TextContainer(texts = uiState.supportClosedTicketTextResource, content = {
            SupportCloseTicketScreen(
                uiState = uiState,
                onHeaderClick = onClosedTicketClicked,
                onRateChanged = onRateChanged,
            )
            TicketContainer()
            showErrorSnackbar(uiState, onDismiss)
        })

    }

    @Composable
    fun TicketContainer() {
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Fills the centred row with the navigator container registered under
            // CHAT_TICKET_CONTAINER.
            ContainerComposables.Container(
                navigatorContainer = navigatorContainer,
                containerId = CHAT_TICKET_CONTAINER,
                modifier = Modifier.fillMaxSize(),
                animateType = AnimateType.SlideInFromBottom,
                alignment = Alignment.Center,
                preserveHistoryOnDestroy = true,
                restoreLastState = false
            )
        }
    }

    @Composable
    fun showErrorSnackbar(
        uiState: SupportCloseTicketUiState,
        onDismiss: () -> Unit
    ) {
        // The snackbar is composed only while showError is non-null and non-empty.
        if (!uiState.showError.isNullOrEmpty()) {
            // A blank value such as "  " passes the check above but fails isNullOrBlank, so the
            // generic error text from the text resource is shown instead.
            var message = uiState.showError.takeIf { !it.isNullOrBlank() } ?: getSupportClosedTicketTextResource().error
            SnackbarInApp(
                text = message,
                type = SnackbarInAppType.Error,
                cornerRadius = dimensionResource(R.dimen.zero_line_height),
                canDismissManually = true,
                onDismissed = remember(onDismiss) { {
                    // Dismissing only reports ErrorMessageShown to the presenter. The snackbar
                    // stays composed for as long as uiState.showError remains non-empty.
                    onDismiss()
                } }
            )
        }
    }

    override fun onDetach() {
        // no op
    }

    companion object {
        /**
         * This id links TicketContainer to its navigator container.
         */
        const val CHAT_TICKET_CONTAINER = "CHAT_TICKET_CONTAINER"
    }
}
