/*
 * Gson response model holding the login public key under publicKey.
 */
package app.core

import com.google.gson.annotations.SerializedName

data class LoginInitResponseModel(
    @SerializedName("publicKey") val publicKey: AuthPublicKey
) : BaseResponse()
