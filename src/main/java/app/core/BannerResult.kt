package app.core

import com.google.gson.annotations.SerializedName

/** The support banners to show, first one first. */
data class BannerResult(
    @SerializedName("banners") val banners: List<Banner>? = null,
) : BaseResponse()
