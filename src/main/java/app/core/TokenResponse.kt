package app.core

import com.google.gson.annotations.SerializedName

/**
 * The tokens the OAuth refresh endpoint answers with.
 */
class TokenResponse(
    @SerializedName("access_token") val accessToken: String?,
    @SerializedName("refresh_token") val refreshToken: String?,
    @SerializedName("expires_in") val expiresIn: Long,
)
