package app.core

import cab.snapp.snapp_core_messaging.model.Message
import cab.snapp.snapp_core_messaging.model.TextContent
import kotlinx.coroutines.launch
import app.core.rL1
import app.core.wU1

class ChatPopUpChatView(val interactor: ChatPopUpController) : RideChatView {

    override fun getType(): Int {
        return 2
    }

    override fun predefinedMessage(message: wU1<List<String>>) {
        // Each call launches a new collector in the presenter scope, so calling twice collects the
        // flow twice.
        interactor.presenterScope.launch {
            message.collect {
                interactor.uiState.update {
                    copy(listOfPredefinedMessages = it.getPersianMessage())
                }
            }
        }
    }

    override fun sendPredefinedMessages(): rL1<Pair<Int, String?>> {
        return interactor.sendPredefinedMessages
    }

    override fun hidePredefinedMessages() {
        interactor.uiState.update { copy(shouldHidePredefinedMessage = true) }
    }

    override fun showPredefinedMessages() {
        interactor.uiState.update { copy(shouldHidePredefinedMessage = false) }
    }

    override fun hideSendMsgBtn() {
        interactor.uiState.update {
            copy(shouldShowSendMsgBtn = false)
        }
    }

    override fun showSendMsgBtn() {
        interactor.uiState.update {
            copy(shouldShowSendMsgBtn = true)
        }
    }

    @Suppress("NestedBlockDepth")
    override fun updateLastMessage(message: wU1<Message>) {
        interactor.presenterScope.launch {
            message.collect {
                // Only text content reaches the chip; a null message or any other content type
                // sets it to null.
                val text = (it?.messageContent as? TextContent)?.text
                interactor.uiState.emit {
                    copy(messageOnChipBtn = text?.getPersianMessage())
                }
            }
        }
    }

    override fun dismissConnectivityError() {
        interactor.uiState.update { copy(shouldShowConnectivityError = false) }
    }

    override fun showConnectivityErrorForDriver() {
        interactor.uiState.update {
            copy(shouldShowConnectivityError = true)
        }
    }

    /**
     * Stays empty until a caller assigns it.
     */
    override var rideId: String = ""
}
