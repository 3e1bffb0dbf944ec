package app.core

import cab.snapp.snapp_core_messaging.model.Message
import kotlinx.coroutines.launch
import app.core.wU1

internal class RideChatPresenter2(val interactor: RideChatPresenter) : RideChatView {
    override fun sendButtonClick(): AttachFlow<String> {
        return interactor.sendButtonClick
    }

    override fun setCurrentUser(user: ChatUser?) {
        // Differs from setOtherUserInfo only by the second argument (1 here, 0 there).
        interactor.uiState.update(ChatUserInfoUpdate(user, 1))
    }

    override fun dismissConnectivityError() {
        interactor.uiState.update(RideUiLambda(15))
    }

    override val type: Int
        get() = 1

    override fun updateListMessages(messages: wU1<List<Message>>) {
        // Each call starts another collector in presenterScope, which updates uiState per emission
        // until the source completes or the scope is cancelled.
        interactor.presenterScope.launch {
            messages.collect {
                interactor.uiState.update(StateCopyFunction(it, 9))
            }
        }
    }

    override fun setOtherUserInfo(otherUser: ChatUser) {
        interactor.uiState.update(ChatUserInfoUpdate(otherUser, 0))
    }

    override var rideId: String = ""

    override fun hidePredefinedMessages() {
        interactor.uiState.update(RideUiLambda(17))
    }

    override fun showPredefinedMessages() {
        interactor.uiState.update(RideUiLambda(13))
    }

    override fun hideSendMsgBtn() {
        interactor.uiState.update(RideUiLambda(12))
    }

    override fun showConnectivityErrorForDriver() {
        interactor.uiState.update(RideUiLambda(14))
    }

    override fun predefinedMessage(message: wU1<List<String>>) {
        // Same pattern as updateListMessages, with 8 instead of 9.
        interactor.presenterScope.launch {
            message.collect {
                interactor.uiState.update(StateCopyFunction(it, 8))
            }
        }
    }

    override fun showSendMsgBtn() {
        interactor.uiState.update(RideUiLambda(16))
    }

    override fun sendPredefinedMessages(): AttachFlow<PairHolder<Int, String>> {
        return interactor.messagePredefineItemClick
    }

    override fun showConnectivityErrorForPassenger() {
        // Defers to the RideChatView default and leaves uiState untouched.
        super.showConnectivityErrorForPassenger()
    }

    override fun updateLastMessage(message: wU1<Message>) {
        super.updateLastMessage(message)
    }
}
