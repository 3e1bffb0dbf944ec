package app.core

import com.google.gson.annotations.SerializedName

/** The body of the boot config request (POST v3/driver/config). */
data class ConfigRequest(
    @SerializedName("version") val version: String,
    @SerializedName("build_number") val buildNumber: String,
    @SerializedName("type") val type: Int,
    @SerializedName("uid") val uid: String?,
    @SerializedName("os_version") val osVersion: String?,
    @SerializedName("device_name") val deviceName: String?,
)
