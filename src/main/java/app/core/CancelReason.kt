package app.core

import com.google.gson.annotations.SerializedName

/** A reason the driver can give for cancelling a ride, in its category. */
data class CancelReason(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("title") val title: String? = null,
    @SerializedName("category") val reasonCategory: Int? = null,
    @SerializedName("category_title") val categoryTitle: String? = null,
)
