package cab.snapp.cheetah_module.data.response

import com.google.gson.annotations.SerializedName

/** The message the server kept for a sent text. */
data class SendMessageResponse(@SerializedName("message") val message: MessageEntity? = null)
