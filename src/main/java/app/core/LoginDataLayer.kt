package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.GrantModelResponse

/**
 * Passkey login against the server: [loginInit] asks for the challenge of the passkey saved for a
 * number, [loginVerify] sends the signed answer and gets the tokens.
 */
interface LoginDataLayer {
    suspend fun loginInit(nationalCode: String): LoginInitResponseModel

    suspend fun loginVerify(request: LoginVerifyRequest): GrantModelResponse
}
