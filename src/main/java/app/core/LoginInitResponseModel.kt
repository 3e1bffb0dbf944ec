package app.core

import app.core.GJ1

/**
 * The key is read from the "publicKey" field named in the annotation.
 */
data class LoginInitResponseModel(
    @GJ1("publicKey") val publicKey: AuthPublicKey
) : BaseResponse()
