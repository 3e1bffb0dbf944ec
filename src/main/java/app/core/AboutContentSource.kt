package app.core

import com.google.gson.annotations.SerializedName

/** The about-us text the server serves (GET v2/driver/about). */
data class AboutContentSource(
    @SerializedName("about_content") val aboutContent: String? = null,
)
