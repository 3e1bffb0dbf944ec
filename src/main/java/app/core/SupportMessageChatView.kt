/*
 * Compose view for the ban screen. It turns the presenter handler's UI state into Compose state
 * and draws BanningScreen. The cancel, confirm and timer-end callbacks become BanningAction events
 * sent to the handler.
 */
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

/** The ban screen's view: the ban dialog, with the support chat over it when open. */
class SupportMessageChatView(
    override val navigatorContainer: NavigatorContainer,
    private val presenterHandler: PresenterHandler<BanningUiState, BanningAction>,
) : BanningFragment.BanningView {

    override val composeViewConstructor: ComposeViewConstructor = object : ComposeViewConstructor {
        @Composable
        override fun View() {
            // collectAsState recomposes View each time the handler's state flow emits a new value.
            val uiState by presenterHandler.uiState.collectAsState()
            BanningScreen(
                record = uiState.banningRecordItem,
                cancelButtonClick = { presenterHandler.handleEvent(BanningAction.CancelClick) },
                confirmButtonClick = { presenterHandler.handleEvent(BanningAction.ConfirmClick) },
                uiState = uiState,
                cancelTimer = { presenterHandler.handleEvent(BanningAction.TimerFinished) },
                navigatorContainer = navigatorContainer,
            )
        }
    }

    /**
     * Attach and detach do nothing here; all behaviour lives in the composable.
     */
    override fun onAttach() {
    }

    override fun onDetach() {
    }
}
