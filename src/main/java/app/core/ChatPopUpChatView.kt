/*
 * Implements RideChatView for a chat popup by writing every call into the controller's uiState
 * rather than touching views directly. The show and hide methods each copy the state with one flag
 * changed. The two methods that take a flow start collectors in the controller's presenterScope
 * and pass each emitted value through getPersianMessage. sendPredefinedMessages returns the
 * controller's own shared flow, and rideId is mutable state that starts empty.
 */
package app.core

import cab.snapp.snapp_core_messaging.model.Message
import cab.snapp.snapp_core_messaging.model.TextContent
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ChatPopUpChatView(val interactor: ChatPopUpController) : RideChatView {

    override val type: Int
        get() = 2

    override fun predefinedMessage(message: StateFlow<List<String>>) {
        // The collector runs until presenterScope is cancelled, so calling this twice leaves two
        // collectors writing messages.
        interactor.presenterScope.launch {
            message.collect {
                interactor.uiState.update {
                    state -> state.copy(messages = it.getPersianMessage())
                }
            }
        }
    }

    override fun sendPredefinedMessages(): SharedFlow<Pair<Int, String>> {
        return interactor.sendPredefinedMessages
    }

    override fun hidePredefinedMessages() {
        interactor.uiState.update { it.copy(showPredefinedMessages = false) }
    }

    override fun showPredefinedMessages() {
        interactor.uiState.update { it.copy(showPredefinedMessages = true) }
    }

    override fun hideSendMsgBtn() {
        interactor.uiState.update {
            it.copy(showSendMsgBtn = false)
        }
    }

    override fun showSendMsgBtn() {
        interactor.uiState.update {
            it.copy(showSendMsgBtn = true)
        }
    }

    @Suppress("NestedBlockDepth")
    override fun updateLastMessage(message: StateFlow<Message>) {
        interactor.presenterScope.launch {
            message.collect {
                // Non-text content yields null text, which clears lastMessage instead of keeping
                // the previous value.
                val text = (it?.messageContent as? TextContent)?.text
                interactor.uiState.emit {
                    state -> state.copy(lastMessage = text?.getPersianMessage())
                }
            }
        }
    }

    override fun dismissConnectivityError() {
        interactor.uiState.update { it.copy(showDisConnectionErrorDialog = false) }
    }

    override fun showConnectivityErrorForDriver() {
        interactor.uiState.update {
            it.copy(showDisConnectionErrorDialog = true)
        }
    }

    override var rideId: String = ""
}
