package app.core

import com.google.gson.annotations.SerializedName

/**
 * The banner on top of the support home: it opens the subcategory it stands for (the same fields
 * as a subcategory) until the driver dismisses it.
 */
data class Banner(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("type") val type: Int? = null,
    @SerializedName("relation") val relation: Int? = null,
    @SerializedName("is_frequent") val isFrequent: Boolean? = null,
    @SerializedName("is_new") val isNew: Boolean? = null,
    @SerializedName("icon_url") val iconUrl: String? = null,
    @SerializedName("weight") val weight: Int? = null,
    @SerializedName("description") val description: String? = null,
)

/** The support home's banner under the name its interactor uses. */
typealias SupportBanner = Banner
