/*
 * Compose view for the support message screen. It collects the handler's UI state into
 * SupportMessageScreen and sends Close, FreshChat or Call events when the back, chat or call
 * controls are tapped.
 */
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

/** The support message screen's view: the ways to reach support (call, live chat). */
class SupportMessagePresenter(
    override val navigatorContainer: NavigatorContainer,
    private val presenterHandler: PresenterHandler<SupportMessageUiState, SupportMessageEvent>,
) : SupportMessageInteractor.SupportMessageView {

    override val composeViewConstructor: ComposeViewConstructor = object : ComposeViewConstructor {
        @Composable
        override fun View() {
            // collectAsState redraws the screen whenever the handler's state flow emits.
            val uiState by presenterHandler.uiState.collectAsState()
            SupportMessageScreen(
                uiState = uiState,
                onBackButtonClick = { presenterHandler.handleEvent(SupportMessageEvent.Close) },
                onChatClick = { presenterHandler.handleEvent(SupportMessageEvent.FreshChat) },
                onCallClick = { presenterHandler.handleEvent(SupportMessageEvent.Call) },
            )
        }
    }

    /**
     * Attach and detach do nothing; the composable handles all updates.
     */
    override fun onAttach() {
    }

    override fun onDetach() {
    }
}
