package app.core

import com.google.gson.annotations.SerializedName

/** One ticket with its messages. */
data class MessagesResponse(
    @SerializedName("ticket") val ticket: SupportTicketDetailMessages? = null,
) : BaseResponse()

/** A ticket with its messages, under the name the chat reads. */
typealias SupportTicketDetails = SupportTicketDetailMessages
