package app.core

import com.google.gson.annotations.SerializedName

/** One message of a support ticket: the driver's text or an agent's answer. */
data class ChatMessage(
    @SerializedName("text") val text: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
)

/** A ticket message under the name the chat presenter builds it with. */
typealias TicketMessage = ChatMessage
