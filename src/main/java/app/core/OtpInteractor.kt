/*
 * Drives a phone-number-and-code login screen. In onAttach it collects LoginAction events from the
 * state producer and turns them into OTP requests, login requests or passkey sign-in, and it
 * writes every visible change back through state.update. A valid phone number leads to requestOtp,
 * which gets an app check token, asks dataProvider for a code, records the reply in otpTimeManager
 * and switches the view to EnterCode. A code then leads to requestLogin and completeLogin, which
 * creates the account and emits LOGIN_SUCCEED. The fields otpMethod, phoneNumber and autoFillCode
 * carry data from one step to the next, so a login request waits until an OTP reply has set
 * otpMethod.
 */
package app.core

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import app.galdeto.guardian.sdk.BalyAppCheckException
import cab.snapp.driver.auth.units.loggedout.dehkhoda.AuthDehkhodaKeys
import cab.snapp.driver.auth.units.loggedout.publics.LoggedOutActions
import cab.snapp.driver.auth.units.otp.dehkhoda.OtpTexts
import cab.snapp.driver.models.dataAccessLayer.entities.GrantModelResponse
import cab.snapp.driver.models.dataAccessLayer.entities.auth.MutOTPResponse
import cab.snapp.reportmodule.crachlytics.CrashlyticsLevel
import com.google.android.gms.fido.fido2.api.common.AuthenticatorErrorResponse
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential
import com.huawei.hms.common.ApiException
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

/**
 * skipAppCheck makes getAppCheckToken return an empty token at once. requestMissedCallPermission
 * asks for the missed-call permission in onAttach when it is not held, and is passed on when the
 * listener is registered after an OTP reply.
 */
class OtpInteractor(
    private val receiverRegisterer: OtpRetrieverRegisterer<OtpRetrieverFragment>,
    private val skipAppCheck: Boolean = false,
    private val requestMissedCallPermission: Boolean = false,
) : UnitPresenterBase<
    OtpInteractor,
    OtpRetrieverFragment,
    OtpInteractor.OtpComposeHost,
    OtpDataProvider,
    OtpTexts,
    AuthDehkhodaKeys,
    >() {
    /**
     * The view this interactor drives. On top of BaseView it adds a launcher for
     * IntentSenderRequest results.
     */
    interface OtpComposeHost : BaseView {
        override val composeViewConstructor: ComposeViewConstructor
        override val navigatorContainer: NavigatorContainer

        fun managedActivityResultLauncher(): ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>

        override fun onAttach()

        override fun onDetach()
    }

    @Inject
    override lateinit var dehkhoda: DehkhodaProvider

    @Inject
    override lateinit var textProvider: Lazy<DehkhodaTextResolver<OtpTexts, AuthDehkhodaKeys>>

    @Inject
    lateinit var accountManager: AccountManager2

    @Inject
    lateinit var loginDataLayer: LoginDataLayer

    @Inject
    lateinit var appCheckFetcher: AppCheckFetcher

    @Inject
    lateinit var otpTimeManager: OtpTimeManager

    @Inject
    lateinit var dynamicEndpointsManager: EndpointPrefs

    @Inject
    lateinit var smsRetrieverWrapper: Startable

    @Inject
    lateinit var activityWrapper: ActivityWrapper

    /**
     * Holds the single OtpViewState the view draws and delivers the view's LoginAction events.
     * Every screen change in this class is a copy made through update.
     */
    @Inject
    lateinit var state: StateProducer<OtpViewState, LoginAction>

    /**
     * Carries the flow's outcome to the logged-out unit: LOGIN_SUCCEED, LOGIN_CANCELLED or
     * WANTS_TO_SIGNUP.
     */
    @Inject
    lateinit var loggedOutActions: MutableSharedFlow<LoggedOutActions>

    /** Starts the code and login requests; a new one of the same tag cancels the one before. */
    private val taggedPresenterScope by lazy { TaggedJobLauncher(presenterScope) }

    /**
     * Set on passkey entry and on edit-number. While it is true, handleContinueClick routes the
     * passkey's own number back to passkey login. A successful OTP request from continue clears
     * it.
     */
    private var editingNumber = false
    /**
     * Set from the stored passkey number in onAttach and from each valid continue click, in local
     * form with a leading 0. completeLogin reads it as the Clarity user id, using an empty string
     * when it is null.
     */
    var phoneNumber: String? = null
    /**
     * The method from the last OTP reply. requestLogin does nothing but stop loading while it is
     * null, and deep-link codes are accepted only when it is "whatsapp".
     */
    private var otpMethod: String? = null
    /**
     * Filled from the X-Verify-Code response header only when auto-fill is enabled. It is not
     * cleared, so a later reply without that header keeps the old value as the pre-filled input.
     */
    private var autoFillCode: String? = null

    val otpTexts: OtpTexts
        get() = state.value.otpTexts

    override val savedInstanceTag: String
        get() = "OTP_TAG"
    override val savedInstanceState: Bundle?
        get() = null

    /**
     * Copies the resolved texts into the state, so the otpTexts getter reads the latest ones.
     */
    override fun onDehkhodaTextNotify(otpTexts: OtpTexts) {
        super.onDehkhodaTextNotify(otpTexts)
        state.update { it.copy(otpTexts = otpTexts) }
    }

    private fun updateOtpScreen(
        otpResponse: MutOTPResponse,
        phoneNumber: String,
        startRetriever: Boolean,
    ) {
        otpMethod = otpResponse.method
        // An icon is built only for a non-blank URL, and it is loaded with a Bearer header holding
        // the current auth token.
        val otpIcon = otpResponse.iconUrl?.takeIf { it.isNotBlank() }?.let { iconUrl ->
            OtpViewState.OtpIcon(
                url = iconUrl,
                header = "Authorization" to "Bearer ${accountManager.getAuthToken()}",
            )
        }
        // The caption has each "s%" turned into "%s", and the edit-number text is then passed to
        // plusIfNotContains. A null caption stays null.
        val otpScreen = OtpViewState.OtpState.EnterCode(
            caption = otpResponse.caption
                ?.replace("s%", "%s")
                ?.plusIfNotContains(otpTexts.editPhoneNumber.orEmpty()),
            icon = otpIcon,
        )
        // Both branches write the same state. The only difference is that startRetriever restarts
        // the SMS retriever first, which happens for fresh OTP requests from continue or resend.
        if (startRetriever) {
            smsRetrieverWrapper.start()
            state.update {
                it.copy(phoneNumber = phoneNumber, otpState = otpScreen, inputText = autoFillCode.orEmpty(), otpTimer = otpTimeManager.remainingTime, isLoading = false)
            }
        } else {
            state.update {
                it.copy(phoneNumber = phoneNumber, otpState = otpScreen, inputText = autoFillCode.orEmpty(), otpTimer = otpTimeManager.remainingTime, isLoading = false)
            }
        }
        // The listener is registered again for the method just received, with the constructor's
        // missed-call flag.
        receiverRegisterer.registerOtpRetrieverBroadcastListener(
            router,
            otpMethod,
            requestMissedCallPermission,
        )
    }

    // Shows the code screen again while the previous OTP is still valid.
    private fun resumeOtpTimerIfReady(updateState: Boolean): Boolean {
        val savedPhone = otpTimeManager.phoneNumber
        val otpResponse = otpTimeManager.otpResponse
        val waiting = otpTimeManager.isWaitingForChangeNumber
        // Reports false when there is no saved phone or reply, when the timer has run out, or,
        // only when updateState is true, while a change of number is pending. For example,
        // onAttach after "change number" gets false and only pre-fills the saved phone. A resend
        // from requestOtp passes false, so a pending change is ignored there.
        return if ((updateState && waiting) || savedPhone == null || otpResponse == null || !otpTimeManager.hasTime) {
            if (updateState) state.update { it.copy(phoneNumber = savedPhone) }
            false
        } else {
            // The screen is rebuilt from the saved reply without restarting the retriever and
            // without any network call.
            updateOtpScreen(otpResponse, savedPhone, false)
            true
        }
    }

    override fun onActive() {
        super.onActive()
        // Re-registers for the current method without asking for the missed-call permission.
        receiverRegisterer.registerOtpRetrieverBroadcastListener(
            router,
            otpMethod,
            false,
        )
    }

    @SuppressLint("CheckResult")
    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // The missed-call method is offered to the server only while the permission is held.
        // Otherwise request code 20010 is used, which onRequestPermissionsResult matches.
        if (router.hasMissedCallPermission()) {
            dataProvider.addOtpExtraMethod("missed-call")
        } else if (requestMissedCallPermission) {
            router.getMissedCallPermissions(20010)
        }
        smsRetrieverWrapper.start()
        // Actions not listed here fall to else and are ignored. The focus action reaches an empty
        // handler.
        state.collectEvents { action ->
            when (action) {
                is LoginAction.PhoneNumberChanged -> handleFillPhoneNumber(action.phoneNumber)
                LoginAction.PhoneNumberFocusChanged -> handleOnFocusChangePhoneNumber()
                is LoginAction.ContinueClicked -> handleContinueClick(action.phoneNumber)
                is LoginAction.OtpChanged -> handleFillOtp(action.otp, action.phoneNumber)
                is LoginAction.LoginClicked -> handleLoginClick(action.phoneNumber, action.otp)
                is LoginAction.ResendCodeClicked -> handleResendCodeClick(action.phoneNumber)
                LoginAction.ChangeNumberClicked -> handleChangeNumberClick()
                LoginAction.EditNumberClicked -> editNumberClicked()
                LoginAction.PasskeyClicked -> passkeyClicked()
                is LoginAction.SignInResult -> handleSinInResult(action.result)
                LoginAction.OpenSecurityClicked -> onOpenSecurityClick()
                LoginAction.ToastActionClicked -> onToastActionClick()
                LoginAction.ToastShown -> onToastShown()
                LoginAction.SignupClicked -> interactorScope.launch { loggedOutActions.emit(LoggedOutActions.WANTS_TO_SIGNUP) }
                else -> Unit
            }
        }

        // With a stored passkey number and passkey login enabled, the screen opens in passkey
        // mode. The country code is removed from the stored number and a 0 is put in front to give
        // the local form. Otherwise a still-running OTP is resumed.
        val storedPhoneNumber = dataProvider.getPasskeyPhoneNumber()
        if (storedPhoneNumber.isNullOrEmpty() || !dataProvider.isLoginByPasskeyEnabled()) {
            resumeOtpTimerIfReady(true)
        } else {
            editingNumber = true
            phoneNumber = "0" + storedPhoneNumber.removePrefix(CountryCodeProvider.countryCode)
            state.update { it.copy(phoneNumber = this@OtpInteractor.phoneNumber, isPasskeyLogin = true) }
        }
    }

    override fun onBackPressed(): Boolean {
        // Back is always consumed. It either cancels the login or returns from the code screen to
        // phone entry.
        handleCloseClick(state.value.otpState)
        return true
    }

    override fun onDeactive() {
        super.onDeactive()
        // Pairs with the registrations in onActive and updateOtpScreen.
        router.unregisterSmsRetrieverBroadcastListener()
    }

    override fun onNewDeepLink(deepLink: DeepLink) {
        super.onNewDeepLink(deepLink)
        // Takes whatever follows "otp=" in the raw link. The value is used only while the OTP
        // timer runs, the code screen is shown, the method is WhatsApp and the value is digits
        // only. An empty value passes isDigitsOnly and ends as INVALID_OTP in handleFillOtp.
        deepLink.takeIf { it.path2?.value?.contains("whatsappAutoFill?otp=") == true }
            ?.let { it.rawData.substringAfter("otp=") }
            ?.takeIf {
                otpTimeManager.hasTime &&
                    state.value.otpState is OtpViewState.OtpState.EnterCode &&
                    TextUtils.isDigitsOnly(it) &&
                    otpMethod == "whatsapp"
            }
            ?.let(::setOtp)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request 20010 with a non-empty result is handled here. A grant adds the missed-call
        // method for later OTP requests. Every other result, including 20010 with no results, goes
        // to receiverRegisterer.
        if (requestCode == 20010 &&
            grantResults?.isNotEmpty() == true
        ) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                dataProvider.addOtpExtraMethod("missed-call")
            }
        } else {
            receiverRegisterer.onRequestPermissionsResult(
                router,
                requestCode,
                permissions,
                grantResults,
            )
        }
    }

    private suspend fun handleFillOtp(otp: String, phoneNumber: String) {
        // Exactly six characters submit at once, under LOGIN_REQUEST_TAG, so a pending login is
        // replaced. Any other length only shows INVALID_OTP.
        if (otp.length == 6) {
            state.update { it.copy(isLoading = true, inputError = null) }
            taggedPresenterScope.launchByTag("LOGIN_REQUEST_TAG") {
                requestLogin(phoneNumber, otp)
            }
        } else {
            state.update { it.copy(inputError = OtpViewState.InputError.INVALID_OTP) }
        }
    }

    /**
     * Shows the code and submits it only when the state already holds a phone number. Without one,
     * the code is displayed but not sent.
     */
    fun setOtp(otp: String) {
        state.update { it.copy(inputText = otp, inputError = null) }
        state.value.phoneNumber?.let { phoneNumber ->
            presenterScope.launch { handleFillOtp(otp, phoneNumber) }
        }
    }

    private fun handleFillPhoneNumber(phone: String) {
        // Eleven characters enable continue and one to ten disable it. An empty field or one
        // longer than eleven leaves the flag as it was.
        if (phone.length == 11) {
            state.update { it.copy(isContinueEnabled = true) }
        } else if (phone.length < 11 && phone.isNotEmpty()) {
            state.update { it.copy(isContinueEnabled = false) }
        }
    }

    // Focus changes of the phone number field need no state change.
    private fun handleOnFocusChangePhoneNumber() {
    }

    private fun handleContinueClick(phone: String) {
        state.update { it.copy(isLoading = true, inputError = null) }
        // Validation runs on the number converted to English digits, but the raw input is what
        // gets stored and passed on. requestOtp converts it again.
        val englishNumber = phone.convertToEnglishNumber()
        // The number must have at least phoneCount characters and start with 0 followed by
        // phoneFirstNumber.
        if (englishNumber.length >= CountryCodeProvider.phoneCount &&
            englishNumber.startsWith("0" + CountryCodeProvider.phoneFirstNumber)
        ) {
            phoneNumber = phone
            if (editingNumber) {
                val passkeyPhoneNumber = dataProvider.getPasskeyPhoneNumber()
                // The passkey's own number goes back to passkey login instead of a new OTP.
                if (passkeyPhoneNumber?.replace(CountryCodeProvider.countryCode, "0") == phone) {
                    state.update { it.copy(phoneNumber = phone, isPasskeyLogin = true) }
                    return
                }
            }
            // updateView restarts the retriever, and editingNumberSet clears editingNumber once
            // the request succeeds. The tag replaces any pending OTP request.
            taggedPresenterScope.launchByTag("OTP_REQUEST_TAG") {
                requestOtp(phone, true, true)
            }
        } else {
            state.update { it.copy(isLoading = false, inputError = OtpViewState.InputError.INVALID_PHONE_NUMBER) }
        }
    }

    /**
     * Unlike handleFillOtp, the code length is not checked here.
     */
    private suspend fun handleLoginClick(phone: String, otp: String) {
        state.update { it.copy(isLoading = true) }
        taggedPresenterScope.launchByTag("LOGIN_REQUEST_TAG") {
            requestLogin(phone, otp)
        }
    }

    private fun handleChangeNumberClick() {
        // Marks the pending change, so resumeOtpTimerIfReady(true) no longer reopens the old code
        // screen.
        otpTimeManager.waitForChangeNumber()
        state.update { it.copy(otpState = OtpViewState.OtpState.Idle, inputText = "") }
    }

    private fun handleCloseClick(otpState: OtpViewState.OtpState) {
        // From phone entry, back cancels the whole login. From any other screen, it acts like
        // "change number" and also stops loading.
        if (otpState == OtpViewState.OtpState.Idle) {
            interactorScope.launch { loggedOutActions.emit(LoggedOutActions.LOGIN_CANCELLED) }
        } else {
            otpTimeManager.waitForChangeNumber()
            state.update { it.copy(otpState = OtpViewState.OtpState.Idle, inputText = "", isLoading = false) }
        }
    }

    private suspend fun handleResendCodeClick(nationalCode: String) {
        state.update { it.copy(isLoading = true) }
        taggedPresenterScope.launchByTag("OTP_REQUEST_TAG") {
            // editingNumberSet is false, so a resend leaves editingNumber unchanged.
            requestOtp(nationalCode, true, false)
        }
    }

    suspend fun requestOtp(
        nationalCode: String,
        updateView: Boolean,
        editingNumberSet: Boolean,
    ) {
        // The national form is converted to English digits and passed through
        // removeCharIfStartsWith('0'), and the result is prefixed with the country code.
        val number = CountryCodeProvider.countryCode + nationalCode.convertToEnglishNumber()
            .removeCharIfStartsWith('0')
        // For the same number as the saved one, while its timer still runs, the saved screen is
        // shown again and no request is made.
        if (nationalCode != otpTimeManager.phoneNumber || !resumeOtpTimerIfReady(false)) {
            supervisorScope {
                try {
                    // A BalyAppCheckException that is not cancel or unknown escapes
                    // getAppCheckToken and is turned into a toast by otpError.
                    val token = getAppCheckToken()
                    val otpResponse =
                        dataProvider.requestOtpCode(
                            number,
                            token,
                            dataProvider.getOtpExtraMethods(),
                        )
                    if (otpResponse.isSuccessful) {
                        if (editingNumberSet) editingNumber = false
                        val headers = otpResponse.headers()
                        if (dynamicEndpointsManager.getAutoFillOtpState()) {
                            // The header code later pre-fills the input.
                            autoFillCode = headers["X-Verify-Code"]
                        }
                        val body = otpResponse.body()
                        // The reply is saved with the phone in the form the user entered, so later
                        // resume checks compare against that same form.
                        if (body?.method != null) {
                            otpTimeManager.resetTimeIfPhoneOrResponseChanged(
                                nationalCode,
                                body,
                            )
                            updateOtpScreen(body, nationalCode, updateView)
                        } else {
                            // Errors that are not app check errors give a null toast in otpError,
                            // so here the spinner only stops.
                            otpError(NullPointerException("Method is null"))
                        }
                    } else {
                        otpError(Throwable(message = otpResponse.message()))
                    }
                } catch (e: Throwable) {
                    // Cancellation is rethrown, so a request replaced by a newer tagged launch
                    // ends quietly instead of showing an error.
                    if (e is CancellationException) throw e
                    otpError(e)
                }
            }
        }
    }

    suspend fun requestLogin(
        nationalCode: String,
        otpCode: String,
    ) {
        // Read once, so the request uses one method even if otpMethod changes while it suspends.
        val method = otpMethod
        if (method == null) {
            state.update { it.copy(isLoading = false) }
        } else {
            val phoneNumber = CountryCodeProvider.countryCode + nationalCode.convertToEnglishNumber()
                .removeCharIfStartsWith('0')
            supervisorScope {
                try {
                    val grantModel = dataProvider.requestLogin(phoneNumber, otpCode, method)
                    // The account is finished on interactorScope, outside the tagged login job.
                    onRequestLoginVerifySuccess(grantModel)
                } catch (e: Throwable) {
                    if (e is CancellationException) throw e
                    otpError(e)
                }
            }
        }
    }

    fun onRequestLoginVerifySuccess(grantModel: GrantModelResponse) {
        state.update { it.copy(isLoading = true) }
        // Launched on interactorScope and not by tag, so a new login request cannot cancel it.
        interactorScope.launch { completeLogin(grantModel, phoneNumber.orEmpty()) }
    }

    suspend fun completeLogin(
        grantModelResponse: GrantModelResponse,
        nationalCode: String,
    ) {
        // Stored OTP data and app check resources are released before the account is created.
        // LOGIN_SUCCEED is emitted only after createAccount returns.
        otpTimeManager.deleteAll()
        releaseAppCheck()
        accountManager.createAccount(
            email = grantModelResponse.email,
            authToken = grantModelResponse.accessToken,
            refreshToken = grantModelResponse.refreshToken,
            expiresIn = grantModelResponse.expiresIn.toString(),
        )
        loggedOutActions.emit(LoggedOutActions.LOGIN_SUCCEED)
        if (dataProvider.isClarityEnabled()) {
            ClarityFeature.setCustomUserId(nationalCode)
        }
        state.update { it.copy(isLoading = false) }
    }

    private suspend fun releaseAppCheck() {
        // Failures are logged as non-fatal and never reach the caller, so login completes anyway.
        runCatching {
            appCheckFetcher.releaseResources()
        }.onFailure { t: Throwable ->
            providerCrashlytics.logNonFatalException(CrashlyticsLevel.ERROR, t)
        }
    }

    private suspend fun getAppCheckToken(): String? {
        if (skipAppCheck) return ""
        return try {
            // A non-blank debug token is used in place of the fetcher.
            val debugToken = AppCheckConstants.APPCHECK_DEBUG_TOKEN.takeIf { !(it.isNullOrBlank()) }
            debugToken ?: appCheckFetcher.getToken()
        } catch (t: Throwable) {
            // Only app check errors that are neither cancel nor unknown stop the OTP request. Any
            // other failure is logged, using its clientThrowable when there is one, and an empty
            // token is sent instead.
            if (t is BalyAppCheckException && !t.isCancelOrUnknownError()) {
                throw t
            } else {
                providerCrashlytics.logNonFatalException(
                    CrashlyticsLevel.ERROR,
                    if (t is BalyAppCheckException) {
                        t.clientThrowable ?: t
                    } else {
                        t
                    },
                )
                ""
            }
        }
    }

    private fun editNumberClicked() {
        editingNumber = true
        // Returns to phone entry without passkey mode, and editingNumber makes continue check for
        // the passkey's number.
        state.update { it.copy(otpState = OtpViewState.OtpState.Idle, isPasskeyLogin = false) }
    }

    private fun onOpenSecurityClick() {
        val activity = activityWrapper.getActivity()
        if (activity != null) {
            // Settings open only when an activity is available, but the toast is cleared either
            // way.
            router.openSetPasswordOnDeviceSetting(activity)
        }
        state.update { it.copy(toastMessage = null) }
    }

    private fun onToastActionClick() {
        state.update { it.copy(toastMessage = null, isDeviceSecurityRequired = false) }
    }

    private fun onToastShown() {
        state.update { it.copy(toastMessage = null) }
    }

    private fun handleSinInResult(activityResult: ActivityResult) {
        // Loading is cleared first. Only RESULT_OK changes anything more, so a cancelled sheet
        // leaves passkey mode as it is.
        state.update { it.copy(isLoading = false) }
        try {
            val intent: Intent? = activityResult.data
            val passkeyFido2Credential: ByteArray? =
                intent?.getByteArrayExtra("FIDO2_CREDENTIAL_EXTRA")
            if (activityResult.resultCode == Activity.RESULT_OK) {
                // A missing credential or an authenticator error response falls back from passkey
                // mode to OTP entry.
                if (passkeyFido2Credential == null) {
                    state.update { it.copy(isLoading = false, isPasskeyLogin = false) }
                } else {
                    val credential = PublicKeyCredential.deserializeFromBytes(passkeyFido2Credential)
                    if (credential.response is AuthenticatorErrorResponse) {
                        state.update { it.copy(isLoading = false, isPasskeyLogin = false) }
                    } else {
                        val errorHandler =
                            CoroutineExceptionHandler { _, _ -> onFidoSignInError() }
                        state.update { it.copy(isLoading = true) }
                        // Any exception in the verify coroutine reaches the handler and ends
                        // passkey mode via onFidoSignInError.
                        interactorScope.launch(errorHandler) {
                            RequestLoginVerifyCoroutine(credential, this@OtpInteractor).requestLoginVerify()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // A credential that fails to deserialize ends up here and also leaves passkey mode.
            state.update { it.copy(isLoading = false, isPasskeyLogin = false) }
        }
    }

    fun onLoginInitSuccess(loginInitResponse: LoginInitResponseModel) {
        interactorScope.launch {
            router.launchPasskeySignIn(loginInitResponse)
        }
    }

    fun onFidoSignInError() {
        state.update { it.copy(isLoading = false, isPasskeyLogin = false) }
    }

    private fun passkeyClicked() {
        // Passkey sign-in needs a secure device lock. Without one, isDeviceSecurityRequired is set
        // for the view to prompt the user, and no request is made.
        if (activityWrapper.getActivity()?.isDeviceSecure == true) {
            state.update { it.copy(isLoading = true) }

            val errorHandler =
                CoroutineExceptionHandler { _, _ -> onFidoSignInError() }
            interactorScope.launch(errorHandler) {
                // loginInit gets the stored passkey number, and its reply opens the passkey sheet
                // through the router.
                onLoginInitSuccess(loginDataLayer.loginInit(dataProvider.getPasskeyPhoneNumber()))
            }
        } else {
            state.update { it.copy(isLoading = false, isDeviceSecurityRequired = true) }
        }
    }

    // Maps app check failures to a hint the user can act on.
    private fun otpError(throwable: Throwable) {
        // Example: an AppCheckPlatformAccountNotFound whose clientThrowable is a Huawei
        // ApiException shows updateHmsCore, while one with any other cause shows
        // signInToPlayStore.
        val throwableMessage = (throwable as? BalyAppCheckException)?.let {
            when (it) {
                is BalyAppCheckException.AppCheckApiNotAvailable,
                is BalyAppCheckException.CannotBindToAppCheckService,
                -> {
                    otpTexts.updatePlayStore
                }

                is BalyAppCheckException.AppCheckPlatformNotFound -> {
                    otpTexts.installOrEnablePlayStore
                }

                is BalyAppCheckException.AppCheckPlatformAccountNotFound -> {
                    when {
                        it.clientThrowable is ApiException -> otpTexts.updateHmsCore
                        else -> otpTexts.signInToPlayStore
                    }
                }

                else -> null
            }
        }
        // Loading always stops here. For non-app-check errors the toast is null.
        state.update { it.copy(isLoading = false, toastMessage = throwableMessage) }
    }

    companion object {
        const val OPEN_KEYBOARD_DELAY = 200L
    }
}
