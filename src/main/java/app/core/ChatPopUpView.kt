/*
 * Feeds the pop-up's state to ChatPopUpScreen. Reply selection and send call the controller's
 * methods directly, while the chat-screen, back, retry and dialog-dismiss actions go as
 * PickerEvents through the presenter handler.
 */
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue

/** The chat pop-up's view: the bottom sheet of quick replies over the connection error body. */
class ChatPopUpView(
    navigatorContainer: NavigatorContainer,
    presenterHandler: PresenterHandler<ChatPopUpUiState, PickerEvents>,
    private val controller: ChatPopUpController,
) : StateScreen<ChatPopUpUiState, PickerEvents>(navigatorContainer, presenterHandler), ChatPopUpController.ChatPopUpScreen {

    @Composable
    override fun View() {
        // Recomposes on each new ChatPopUpUiState collected by the base screen.
        val uiState by collectState()
        // The sheet reports a send as (message, position), but the controller takes (position,
        // message), so the two are swapped here.
        ChatPopUpScreen(
            uiState = uiState,
            messageItemClick = { controller.messageItemClick(it.first, it.second) },
            sendButtonClick = { message, position -> controller.sendButtonClick(position, message) },
            goToChatScreen = { presenterHandler.handleEvent(PickerEvents.GoToChatScreen) },
            onBackClick = { presenterHandler.handleEvent(PickerEvents.BackClick) },
            retry = { presenterHandler.handleEvent(PickerEvents.RetryGetMessage) },
            onDismissConnectionDialog = { presenterHandler.handleEvent(PickerEvents.DismissConnectionDialog) },
        )
    }
}
