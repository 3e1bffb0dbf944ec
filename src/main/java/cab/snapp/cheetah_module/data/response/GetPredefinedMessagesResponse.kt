package cab.snapp.cheetah_module.data.response

import com.google.gson.annotations.SerializedName

/** The texts offered for one-tap answers. */
data class GetPredefinedMessagesResponse(@SerializedName("texts") val texts: List<String>? = null)
