package cab.snapp.driver.models.dataAccessLayer.entities

import app.core.GJ1

/**
 * The OAuth server's grant: the driver's tokens, how many seconds the access token lasts, and the
 * e-mail the driver's account is kept under.
 */
data class GrantModelResponse(
    @GJ1("access_token") val accessToken: String?,
    @GJ1("refresh_token") val refreshToken: String?,
    @GJ1("expires_in") val expiresIn: Long,
    @GJ1("email") val email: String?,
)
