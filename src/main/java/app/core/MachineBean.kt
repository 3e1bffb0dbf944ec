/*
 * Gson maps snake_case JSON keys onto these properties; every field is a nullable String
 * defaulting to null, so missing keys simply stay null.
 */
package app.core

import com.google.gson.annotations.SerializedName

/**
 * Version code and timestamps are kept as raw strings, not parsed numbers.
 */
data class MachineBean(
    @SerializedName("first_time_install") val firstTimeInstall: String? = null,
    @SerializedName("last_update_time") val lastUpdateTime: String? = null,
    @SerializedName("package_name") val packageName: String? = null,
    @SerializedName("application_name") val applicationName: String? = null,
    @SerializedName("version_code") val versionCode: String? = null,
    @SerializedName("version_name") val versionName: String? = null,
    @SerializedName("icon_name") val iconName: String? = null
)
