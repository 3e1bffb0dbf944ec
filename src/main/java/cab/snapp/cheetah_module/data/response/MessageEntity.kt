package cab.snapp.cheetah_module.data.response

import cab.snapp.snapp_core_messaging.model.Message
import cab.snapp.snapp_core_messaging.model.TextContent
import cab.snapp.snapp_core_messaging.model.User
import com.google.gson.annotations.SerializedName

/** A chat message as the chat server sends it; [sender] is "driver" or "passenger". */
data class MessageEntity(
    @SerializedName("id") val id: String? = null,
    @SerializedName("sender") val sender: String? = null,
    @SerializedName("text") val text: String? = null,
    @SerializedName("created_at") val createdAt: Long? = null,
) {
    fun toMessage(chatId: String): Message =
        Message(id.orEmpty(), chatId, User(sender.orEmpty()), TextContent(text.orEmpty()), createdAt ?: 0L)
}
