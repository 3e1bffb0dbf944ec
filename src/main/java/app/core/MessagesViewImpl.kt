/*
 * Draws the messages screen in Compose. The view collects the presenter handler's UI state and
 * passes it, the event callback and the navigator container to MessagesScreen inside the app
 * theme.
 */
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

/** The messages view: the list, with a message's detail drawn over it when open. */
class MessagesViewImpl(
    override val navigatorContainer: NavigatorContainer,
    private val presenterHandler: PresenterHandler<MessagesUiState, NotificationEvents>,
) : MessagesInteractor.MessagesView {
    override val composeViewConstructor: ComposeViewConstructor = object : ComposeViewConstructor {
        @Composable
        override fun View() {
            // Each new state emitted by the handler recomposes the screen.
            val uiState by presenterHandler.uiState.collectAsState()
            BalyTheme {
                MessageItemComposables.MessagesScreen(
                    uiState = uiState,
                    onEvent = presenterHandler::handleEvent,
                    navigatorContainer = navigatorContainer,
                )
            }
        }
    }

    /**
     * Attach and detach need no work in this view.
     */
    override fun onAttach() {
    }

    override fun onDetach() {
    }
}
