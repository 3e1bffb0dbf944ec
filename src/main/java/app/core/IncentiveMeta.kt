/*
 * Gson model for paging metadata. Every parameter has a default, so Kotlin emits a no-arg
 * constructor, and fields absent from the JSON keep these defaults.
 */
package app.core

import com.google.gson.annotations.SerializedName

data class IncentiveMeta(
    @SerializedName("total") val total: Int = 0,
    @SerializedName("pages") val pages: Int = 0,
    @SerializedName("limit") val limit: Int = 0,
    @SerializedName("page") val page: Int = 0,
    @SerializedName("prev") val prev: String = "",
    @SerializedName("next") val next: String = "",
)
