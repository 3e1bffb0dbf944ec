package cab.snapp.snapp_core_messaging

import app.core.ChatRepository
import cab.snapp.cheetah_module.data.request.CheetahRequestApi
import cab.snapp.cheetah_module.data.request.SendMessageRequest
import cab.snapp.snapp_core_messaging.model.AbstractContent
import cab.snapp.snapp_core_messaging.model.Message
import cab.snapp.snapp_core_messaging.model.TextContent
import cab.snapp.snapp_core_messaging.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The chats' messages as the server has them, one chat per ride id: loaded with
 * [fetchAndUpdateAllMessages], grown by sent texts and by [insertOrUpdateFetchedMessage]. A message
 * of the other side marks its chat unread and becomes the chat's notification.
 */
class MessageRepository(
    private val requestApi: CheetahRequestApi,
    private val scope: CoroutineScope,
) : ChatRepository {
    private val messages = HashMap<String, MutableStateFlow<List<Message>>>()
    private val notifications = HashMap<String, MutableStateFlow<Message>>()
    private val members = HashMap<String, User>()
    private val unread = HashMap<String, Boolean>()
    private val connected = MutableStateFlow(false)

    private fun messagesOf(chatId: String) = messages.getOrPut(chatId) { MutableStateFlow(emptyList()) }

    override fun clearDataExceptChatIds(chatIds: Array<String>) {
        listOf(messages, notifications, members, unread).forEach { map -> map.keys.retainAll(chatIds.toSet()) }
    }

    override fun detach() {
        scope.coroutineContext.cancelChildren()
    }

    override fun fetchAndUpdateAllMessages(chatId: String) {
        scope.launch { runCatching { loadAllMessages(chatId) } }
    }

    /** Replaces chat [chatId]'s messages with the server's; throws when the server can't be had. */
    suspend fun loadAllMessages(chatId: String) {
        val response = request { requestApi.getAllMessages(chatId) }
        messagesOf(chatId).value = response.messages.orEmpty().map { it.toMessage(chatId) }
    }

    /** Sends [text] to chat [chatId] and keeps the server's copy; throws when the server can't be had. */
    suspend fun send(chatId: String, text: String) {
        request { requestApi.sendTextMessage(chatId, SendMessageRequest(text)) }.message
            ?.let { insertOrUpdateFetchedMessage(it.toMessage(chatId)) }
    }

    private suspend fun <T> request(block: suspend () -> T): T =
        try {
            block().also { connected.value = true }
        } catch (e: Throwable) {
            connected.value = false
            throw e
        }

    override fun getMessages(chatId: String): StateFlow<List<Message>> = messagesOf(chatId)

    override fun initiateNewChat(chatId: String, user: User) {
        members[chatId] = user
        messagesOf(chatId)
    }

    override fun isConnectedToServer(): StateFlow<Boolean> = connected

    /** Starts with an empty message until the other side writes. */
    override fun isNewNotification(chatId: String): StateFlow<Message> =
        notifications.getOrPut(chatId) { MutableStateFlow(Message("", chatId, User(""), TextContent(""))) }

    override fun isUnread(chatId: String, callback: Function1<Boolean, Unit>) {
        callback(unread[chatId] == true)
    }

    override fun sendMessage(chatId: String, user: User, abstractContent: AbstractContent) {
        (abstractContent as? TextContent)?.let { sendTextMessage(chatId, user, it.text) }
    }

    override fun sendTextMessage(chatId: String, user: User, text: String) {
        scope.launch { runCatching { send(chatId, text) } }
    }

    override fun updateLastNotificationMessage(chatId: String, user: User) {
        unread[chatId] = false
    }

    override fun updateLastReadMessage(chatId: String, user: User) {
        unread[chatId] = false
    }

    /** The newest message of chat [chatId] on the server, or null when it has none. */
    suspend fun fetchLatestMessage(chatId: String): Message? =
        request { requestApi.getLatestMessage(chatId) }.message?.toMessage(chatId)

    /** Puts [message] in its chat (replacing one of the same id); the other side's marks the chat unread. */
    fun insertOrUpdateFetchedMessage(message: Message) {
        val chat = messagesOf(message.chatId)
        chat.value = chat.value.filterNot { it.id == message.id } + message
        if (message.sender.id != members[message.chatId]?.id) {
            unread[message.chatId] = true
            (isNewNotification(message.chatId) as MutableStateFlow).value = message
        }
    }
}
