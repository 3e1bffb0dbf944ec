package app.core

/**
 * Each call takes a continuation for its result and returns Object.
 */
interface RegistrationDataSource {

  suspend fun registerInit(request: WebAuthRegisterInitRequest): RegisterRequestBody

  suspend fun registerVerify(request: WebAuthRegisterVerifyRequest): BaseResponse

}
