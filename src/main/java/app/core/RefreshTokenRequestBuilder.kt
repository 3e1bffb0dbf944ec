package app.core

import okhttp3.ResponseBody
import retrofit2.Call

/**
 * Builds the call that trades the stored refresh token for new tokens.
 */
interface RefreshTokenRequestBuilder {
    fun refreshTokenRequest(networkServiceBuilder: NetworkServiceBuilder): Call<ResponseBody>
}
