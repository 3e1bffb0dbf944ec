/*
 * Supplies the sign-in flow with config flags, the saved passkey phone number, extra OTP delivery
 * channels, password-grant login and OTP code requests. Network calls run inside
 * withDispatcherAndErrorHandler from DataSourceHolder, using the field-injected authApi. Both
 * injected fields must be set before requestLogin or requestOtpCode is called. Extra methods
 * collect in one mutable set that addOtpExtraMethod and getOtpExtraMethods share.
 */
package app.core

import android.app.Application
import android.app.PendingIntent
import android.content.Context
import cab.snapp.driver.auth.units.otp.network.BalyNetworkAuthService
import cab.snapp.driver.auth.units.otp.whatsapp.enums.WAClientType
import cab.snapp.driver.models.dataAccessLayer.entities.GrantModelResponse
import cab.snapp.driver.models.dataAccessLayer.entities.auth.MutOTPResponse
import cab.snapp.driver.models.dataAccessLayer.entities.auth.OtpAttestation
import cab.snapp.driver.models.dataAccessLayer.entities.auth.OtpCodeRequest
import javax.inject.Inject
import retrofit2.Response

class OtpDataProvider @Inject constructor(
    private val context: Context,
    private val configManagerApi: ConfigManagerApi,
    private val fidoSignInRepository: FidoSignInRepository,
    private val getSavedCredentialDataUseCase: GetSavedCredentialDataUseCase,
) : DataSourceHolder() {

    /**
     * Field-injected rather than passed to the constructor, so reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var authApi: BalyNetworkAuthService

    @Inject
    lateinit var otpAttestation: OtpAttestation

    /**
     * A set, so adding the same method twice keeps one entry; it is never cleared, so entries last
     * as long as this instance.
     */
    private val otpExtraMethods = mutableSetOf<String>()

    companion object {

        private const val DEV_VERSION_ATTEST_TOKEN = "valid-attest-test-token"
    }

    fun addOtpExtraMethod(extraMethod: String) {
        otpExtraMethods.add(extraMethod)
    }

    suspend fun fidoSignIn(request: LoginInitResponseModel): PendingIntent? {
        return fidoSignInRepository.signInRequest(request)
    }

    fun getOtpExtraMethods(): List<String> {
        val application = context.applicationContext as Application
        // Offer WhatsApp delivery as soon as one supported client is installed
        if (WAClientType.getPackageNames().any { packageName -> application.isPackageInstalled(packageName) }) {
            // Repeated calls don't duplicate "whatsapp" because the backing collection is a set.
            otpExtraMethods.add("whatsapp")
        }
        // Returns a new list, so callers cannot change the shared set through it.
        return otpExtraMethods.toList()
    }

    fun getPasskeyPhoneNumber(): String {
        return getSavedCredentialDataUseCase.getUserData()
    }

    fun isClarityEnabled(): Boolean {
        return ClarityFeature.isClarityEnabled(configManagerApi)
    }

    fun isLoginByPasskeyEnabled(): Boolean {
        val config = configManagerApi.getEntity(PasskeyEntity::class, PasskeyEntity::newInstance)

        // A missing config entity counts as disabled.
        return config?.passkeyLoginEnabled ?: false
    }

    suspend fun requestLogin(username: String, password: String, scope: String): GrantModelResponse {
        val request = GrantRequest(
            username = username,
            password = password,
            scope = scope,
            clientId = ApiHeaders.clientId,
            clientSecret = ApiHeaders.clientSecret
        )

        // The client id and secret come from ApiHeaders rather than the caller, so only the user
        // credentials vary.
        return withDispatcherAndErrorHandler { authApi.login(request) }
    }

    suspend fun requestOtpCode(
        phoneNumber: String,
        attestToken: String?,
        extraMethods: List<String>,
    ): Response<MutOTPResponse> {
        val request = OtpCodeRequest(
            cellphone = phoneNumber,
            extraMethods = extraMethods,
            method = otpAttestation
        )

        // In dev builds the fixed test token replaces whatever the caller passed. Otherwise a null
        // attestToken is sent through orEmpty instead of omitting the header.
        val token = if (EndpointConfigManager.isDevVersion()) DEV_VERSION_ATTEST_TOKEN else attestToken.orEmpty()

        return withDispatcherAndErrorHandler {
            authApi.getOTPv3(
                cellphone = request,
                headers = mapOf(
                    "X-Attest-Token" to token,
                    "X-User-Access-Hash" to HashUtils.md5(phoneNumber)
                )
            )
        }
    }
}
