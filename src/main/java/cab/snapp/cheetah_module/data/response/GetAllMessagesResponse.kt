package cab.snapp.cheetah_module.data.response

import com.google.gson.annotations.SerializedName

/** A ride's messages, oldest first. */
data class GetAllMessagesResponse(@SerializedName("messages") val messages: List<MessageEntity>? = null)
