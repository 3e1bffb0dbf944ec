package cab.snapp.cheetah_module.data.request

import com.google.gson.annotations.SerializedName

/** A text the driver sends in the ride chat. */
data class SendMessageRequest(@SerializedName("text") val text: String)
