/*
 * Adapts the RideChatView calls onto the interactor. Show, hide and user-info calls become updates
 * of interactor.uiState. Incoming StateFlows are collected in interactor.presenterScope, and each
 * emission is copied into the matching state field. The send and predefined-message click flows
 * are handed back directly from the interactor.
 */
package app.core

import cab.snapp.snapp_core_messaging.model.Message
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class RideChatPresenter2(val interactor: RideChatPresenter) : RideChatView {
    override fun sendButtonClick(): Flow<String> {
        return interactor.sendButtonClick
    }

    override fun setCurrentUser(user: ChatUser?) {
        // The second argument is 1 here and 0 in setOtherUserInfo, so the same update type tells
        // the two users apart.
        interactor.uiState.update(ChatUserInfoUpdate(user, 1))
    }

    override fun dismissConnectivityError() {
        interactor.uiState.update { it.copy(showDisConnectionErrorDialog = false) }
    }

    override val type: Int
        get() = 1

    override fun updateListMessages(messages: StateFlow<List<Message>>) {
        // Each call launches a new collector that lives as long as presenterScope. A StateFlow
        // replays its current list at once, so the state fills immediately.
        interactor.presenterScope.launch {
            messages.collect {
                interactor.uiState.update { state -> state.copy(messages = it) }
            }
        }
    }

    override fun setOtherUserInfo(otherUser: ChatUser) {
        interactor.uiState.update(ChatUserInfoUpdate(otherUser, 0))
    }

    override var rideId: String = ""

    override fun hidePredefinedMessages() {
        interactor.uiState.update { it.copy(showPredefinedMessages = false) }
    }

    override fun showPredefinedMessages() {
        interactor.uiState.update { it.copy(showPredefinedMessages = true) }
    }

    override fun hideSendMsgBtn() {
        interactor.uiState.update { it.copy(showSendMsgBtn = false) }
    }

    override fun showConnectivityErrorForDriver() {
        interactor.uiState.update { it.copy(showDisConnectionErrorDialog = true) }
    }

    override fun predefinedMessage(message: StateFlow<List<String>>) {
        // Like updateListMessages, every call adds another collector writing the predefinedMessage
        // field.
        interactor.presenterScope.launch {
            message.collect {
                interactor.uiState.update { state -> state.copy(predefinedMessage = it) }
            }
        }
    }

    override fun showSendMsgBtn() {
        interactor.uiState.update { it.copy(showSendMsgBtn = true) }
    }

    override fun sendPredefinedMessages(): Flow<Pair<Int, String>> {
        return interactor.messagePredefineItemClick
    }

    /**
     * Passes through to the RideChatView default and changes no uiState here.
     */
    override fun showConnectivityErrorForPassenger() {
        super.showConnectivityErrorForPassenger()
    }

    override fun updateLastMessage(message: StateFlow<Message>) {
        super.updateLastMessage(message)
    }
}
