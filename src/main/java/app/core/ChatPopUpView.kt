package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle

/** The chat pop-up's view: the bottom sheet of quick replies over the connection error body. */
class ChatPopUpView(
    override val navigatorContainer: NavigatorContainer,
    private val presenterHandler: PresenterHandler<ChatPopUpUiState, PickerEvents>,
    private val controller: ChatPopUpController,
) : ChatPopUpController.ChatPopUpScreen, ComposeViewConstructor {
    override val composeViewConstructor: ComposeViewConstructor get() = this

    override fun onAttach() {}

    override fun onDetach() {}

    @Composable
    override fun View() {
        val uiState by presenterHandler.uiState.collectAsStateWithLifecycle()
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
