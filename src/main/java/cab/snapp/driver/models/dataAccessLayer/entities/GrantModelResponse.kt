package cab.snapp.driver.models.dataAccessLayer.entities

import com.google.gson.annotations.SerializedName

/**
 * The OAuth server's grant: the driver's tokens, how many seconds the access token lasts, and the
 * e-mail the driver's account is kept under.
 */
data class GrantModelResponse(
    @SerializedName("access_token") val accessToken: String?,
    @SerializedName("refresh_token") val refreshToken: String?,
    @SerializedName("expires_in") val expiresIn: Long,
    @SerializedName("email") val email: String?,
)
