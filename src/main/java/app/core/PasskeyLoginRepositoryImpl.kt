/*
 * Passkey login data layer that forwards the init and verify steps to an injected network service
 * without changing the responses.
 */
package app.core

import cab.snapp.driver.auth.units.otp.network.BalyNetworkPasskeyService
import cab.snapp.driver.models.dataAccessLayer.entities.GrantModelResponse

import javax.inject.Inject

@Suppress("UseDataClass")
class PasskeyLoginRepositoryImpl
@Inject
constructor(private val balyNetworkPasskeyApiService: BalyNetworkPasskeyService) : LoginDataLayer {
	override suspend fun loginInit(nationalCode: String): LoginInitResponseModel {
		// The national code is sent as the key id, alongside client credentials read from the
		// shared request headers.
		val request = LoginInitRequest(clientId = ApiHeaders.clientId, clientSecret = ApiHeaders.clientSecret, keyId = nationalCode)
		return balyNetworkPasskeyApiService.webAuthLoginInit(request)
	}

	override suspend fun loginVerify(request: LoginVerifyRequest): GrantModelResponse = balyNetworkPasskeyApiService.webAuthLoginVerify(request)
}
