/*
 * Maps a provider entry from JSON; absent fields keep empty, false or zero defaults.
 */
package app.core

import com.google.gson.annotations.SerializedName

data class IpgProvider(
    @SerializedName("icon")
    val icon: String = "",

    @SerializedName("is_enabled")
    val isEnabled: Boolean = false,

    @SerializedName("provider")
    val provider: Int = 0,

    @SerializedName("title")
    val title: String = ""
)
