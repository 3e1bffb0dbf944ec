/*
 * Implements the registration data source by sending both passkey steps, init and verify, directly
 * to the injected network API service, with no mapping or caching.
 */
package app.core

import app.galdeto.passkey.network.BalyNetworkPasskeyRegisterApiService
import javax.inject.Inject

class PasskeyRegisterRepositoryImpl @Inject constructor(
    private val balyNetworkPasskeyApiService: BalyNetworkPasskeyRegisterApiService,
) : RegistrationDataSource {

    override suspend fun registerInit(
        request: WebAuthRegisterInitRequest,
    ): RegisterRequestBody =
        balyNetworkPasskeyApiService.webAuthRegisterInit(request)

    /**
     * Anything the service call throws reaches the caller unchanged.
     */
    override suspend fun registerVerify(request: WebAuthRegisterVerifyRequest): BaseResponse =
        balyNetworkPasskeyApiService.webAuthRegisterVerify(request)
}
