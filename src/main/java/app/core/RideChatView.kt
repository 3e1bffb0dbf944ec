package app.core

import cab.snapp.snapp_core_messaging.model.Message
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow

/**
 * A view the chat client ([Cheetah.bindView]) drives: the full chat screen (type 1) or the pop-up
 * (type 2). The client hands it the ride, the two sides, the message and predefined-text streams
 * and the connection state, and reads the texts it sends.
 */
interface RideChatView {
    val type: Int

    var rideId: String

    fun sendButtonClick(): Flow<String> = emptyFlow()

    fun sendPredefinedMessages(): Flow<Pair<Int, String>>

    fun setCurrentUser(user: ChatUser?) {}

    fun setOtherUserInfo(otherUser: ChatUser) {}

    fun updateListMessages(messages: StateFlow<List<Message>>) {}

    fun updateLastMessage(message: StateFlow<Message>) {}

    fun predefinedMessage(message: StateFlow<List<String>>)

    fun showPredefinedMessages()

    fun hidePredefinedMessages()

    fun showSendMsgBtn()

    fun hideSendMsgBtn()

    fun showConnectivityErrorForDriver()

    fun showConnectivityErrorForPassenger() {}

    fun dismissConnectivityError()
}
