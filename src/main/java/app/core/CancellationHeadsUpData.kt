package app.core

import com.google.gson.annotations.SerializedName

/** What cancelling will cost the driver, shown before the cancel is confirmed. */
data class CancellationHeadsUpData(
    @SerializedName("title") val title: String = "",
    @SerializedName("description") val description: String = "",
    @SerializedName("confirm_text") val confirmText: String = "",
    @SerializedName("cancel_text") val cancelText: String = "",
) : BaseResponse()
