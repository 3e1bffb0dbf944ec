package cab.snapp.cheetah_module.data.response

import com.google.gson.annotations.SerializedName

/** The newest message of a ride. */
data class LatestMessageResponse(@SerializedName("message") val message: MessageEntity? = null)
