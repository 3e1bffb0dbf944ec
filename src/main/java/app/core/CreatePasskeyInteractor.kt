/*
 * Drives a passkey-creation screen: onAttach subscribes to FeatureState events from the state
 * producer and routes each one to a handler that updates the UI state, logs an analytics event or
 * emits a DetachPasskeyState to passkeyActionFlow. Creation runs in sequence: a device-security
 * check, a server register-init call, a registration step run with the profile's cellphone,
 * decoding of the system dialog's ActivityResult into a PublicKeyCredential, server verification,
 * and then saving user data. Network coroutines run with exception handlers that turn any failure
 * into the generation error page.
 */
package app.core

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import app.galdeto.passkey.units.createPasskey.CreatePasskeyErrorType
import app.galdeto.passkey.units.createPasskey.dehkhoda.CreatePasskeyKeyResource
import app.galdeto.passkey.units.createPasskey.dehkhoda.CreatePasskeyTextResource
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAttestationResponse
import com.google.android.gms.fido.fido2.api.common.AuthenticatorErrorResponse
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class CreatePasskeyPresenter(val isDialogMode: Boolean) : UnitPresenterBase<CreatePasskeyPresenter, PasskeyRouter, CreatePasskeyPresenter.CreatePasskeyView, CreatePasskeyDataProvider, CreatePasskeyTextResource, CreatePasskeyKeyResource>() {
    /**
     * No state is restored; this override always yields null.
     */
    override val savedInstanceState: Bundle? = null

    override val savedInstanceTag: String = "Create_Passkey_TAG"

    @Inject
    override lateinit var dehkhoda: DehkhodaProvider

    @Inject
    override lateinit var textProvider: Lazy<DehkhodaTextResolver<CreatePasskeyTextResource, CreatePasskeyKeyResource>>

    @Inject
    internal lateinit var fidoRegisterUseCase: FidoRegisterUseCase

    @Inject
    internal lateinit var updateCredentialDataUseCase: UpdateCredentialDataUseCase

    @Inject
    lateinit var registerDataLayer: RegistrationDataSource


    @Inject
    lateinit var profileRepository: ProfileRepository

    /**
     * Every exit path emits a DetachPasskeyToastState here; only handleRouteToBack can pass true
     * for showing a toast, while the other paths pass false.
     */
    @Inject
    lateinit var passkeyActionFlow: FlowCollector<in DetachPasskeyState>

    @Inject
    lateinit var activityWrapper: ActivityWrapper

    /**
     * Two-way channel: update pushes UI-state changes, and collectEvents delivers FeatureState
     * events from the UI.
     */
    @Inject
    lateinit var state: StateProducer<CreatePasskeyUiState, FeatureState>

    interface CreatePasskeyView: BaseView {
        fun managedActivityResultLauncher(): ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>
    }


    @SuppressLint("CheckResult")
    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // Some handlers below are suspend functions, so this observer lambda must run in a
        // coroutine context.
        state.collectEvents(CreatePasskeyObserver<FeatureState> { event ->
            when (event) {
                FeatureState.ActivatePasskeyClicked -> onActivatePasskeyClicked()
                is FeatureState.CreateCredentialResult -> handleCreateCredentialResult(event.result)
                FeatureState.DialogDismissed -> handleDialogDismiss()
                is FeatureState.RouteToBack -> handleRouteToBack(event.showToast)
                FeatureState.ToastShown -> hideToast()
                FeatureState.BackClicked -> onBackClicked()
                FeatureState.IgnoreClicked -> onIgnoreClicked()
                FeatureState.LinkClicked -> onLinkClicked()
                FeatureState.RetryClicked -> onRetryClicked()
                FeatureState.SecurityClicked -> onSecurityClicked()
                is FeatureState.AnalyticsEvent -> sendEventToFireBase(event.name)
            }
        })
        // Logged once per attach, after the event collector is registered.
        sendEvent("ShowSetupPage")
    }

    /**
     * Returns true to consume the back press; the emit runs later in interactorScope, so it can
     * complete after this method returns.
     */
    override fun onBackPressed(): Boolean {
        interactorScope.launch {
            passkeyActionFlow.emit(DetachPasskeyState.DetachPasskeyToastState(false))
        }
        return true
    }

    override fun onDehkhodaTextNotify(texts: CreatePasskeyTextResource) {
        super.onDehkhodaTextNotify(texts)

        // Each new set of resolved texts replaces the title and button texts in the UI state.
        state.update(CreatePasskeyUiStateUpdateTitleAndButtonText(texts))

    }

    fun onActivatePasskeyClicked() {
        sendEvent("clicksActivationButton")
        // The !! throws if the wrapper holds no activity. An insecure device stops here with the
        // device-security error, before any loading state or network call.
        if(!(activityWrapper.activity!!.isDeviceSecure())) {
            showError(CreatePasskeyErrorType.DeviceSecurityError)
            return
        }
        state.update(CreatePasskeyUiStateStartLoading)
        // An exception from registerInit or from onRegisterInitSuccessful inside this coroutine
        // reaches CreateErrorHandler, which shows the generation error.
        interactorScope.launch(CreateErrorHandler(this)) {
            val webAuthRegisterInitRequest = WebAuthRegisterInitRequest(
                clientId = ApiHeaders.clientId,
                clientSecret = ApiHeaders.clientSecret,
            )
            val passOptions =
                registerDataLayer.registerInit(webAuthRegisterInitRequest)
            onRegisterInitSuccessful(passOptions)
        }
    }

    fun requestRegisterVerify(publicKeyCredential: PublicKeyCredential) {
        val authenticationResponse = publicKeyCredential.response
        // Verification needs a non-empty id and a non-null rawId; if either is missing, the
        // generation error is shown and no request is sent.
        if(publicKeyCredential.id !=null && publicKeyCredential.id!!.isNotEmpty() && publicKeyCredential.rawId != null) {
            // Binary fields are Base64-encoded before sending. The cast to
            // AuthenticatorAttestationResponse throws ClassCastException for any other response
            // type; when handleCreateCredentialResult is the caller, its catch turns that into the
            // generation error.
            val webAuthRegisterVerifyRequest = WebAuthRegisterVerifyRequest(
                clientId = ApiHeaders.clientId,
                clientSecret = ApiHeaders.clientSecret,
                id = publicKeyCredential.id!!,
                rawId = publicKeyCredential.rawId!!.toBase64(),
                type = publicKeyCredential.type,
                response = AttestationResponse(
                    clientDataJSON = (authenticationResponse as AuthenticatorAttestationResponse).clientDataJSON.toBase64(),
                    attestationObject = authenticationResponse.attestationObject.toBase64(),
                    transports = authenticationResponse.transports.toList()
                )
            )
            state.update(CreatePasskeyUiStateStartVerifyLoading)
            // onRegisterVerifySuccess runs only if registerVerify returns normally; a thrown
            // exception goes to VerifyErrorHandler instead.
            interactorScope.launch(VerifyErrorHandler(this)) {
                registerDataLayer.registerVerify(webAuthRegisterVerifyRequest)
                onRegisterVerifySuccess()
            }
        } else {
            showError(CreatePasskeyErrorType.PasskeyGenerationError)
        }
    }

    /**
     * The generic error state is always applied first, then the variant for the given type; only
     * the device-security variant receives this presenter.
     */
    fun showError(error: CreatePasskeyErrorType) {
        sendEvent("showErrorPage")
        state.update(CreatePasskeyUiStateShowError)
        when (error) {
            CreatePasskeyErrorType.DeviceSecurityError -> {
                state.update(CreatePasskeyUiStateShowDeviceSecurityError(this))
            }

            CreatePasskeyErrorType.PasskeyGenerationError -> {
                state.update(CreatePasskeyUiStateShowPasskeyError)
            }
        }
    }

    private fun handleCreateCredentialResult(result: ActivityResult?) {
        try {
            // Loading ends for every result, including cancelled or null ones, before any branch
            // runs.
            state.update(CreatePasskeyUiStateEndLoading)
            // Null when the result, its intent or the extra is absent.
            val credentialBytes = result?.data?.getByteArrayExtra("FIDO2_CREDENTIAL_EXTRA")
            // Any other result code means the user left the system dialog; nothing to report.
            if (result != null && result.resultCode == Activity.RESULT_OK) {
                if (credentialBytes == null) {
                    showError(CreatePasskeyErrorType.PasskeyGenerationError)
                } else {
                    // Any exception from deserialization or from the checks below lands in the
                    // catch, which shows the generation error. An error response also maps to that
                    // error; otherwise the credential goes to verification only if both id and
                    // rawId exist.
                    val credential = PublicKeyCredential.deserializeFromBytes(credentialBytes)
                    val response = credential.response
                    if (response is AuthenticatorErrorResponse) {
                        showError(CreatePasskeyErrorType.PasskeyGenerationError)
                    } else if (credential.id != null && credential.rawId != null) {
                        requestRegisterVerify(credential)
                    } else {
                        showError(CreatePasskeyErrorType.PasskeyGenerationError)
                    }
                }
            }
        } catch (e: Exception) {
            showError(CreatePasskeyErrorType.PasskeyGenerationError)
        }
    }

    private fun handleDialogDismiss() {
        sendEvent("clickRetryLater")
        state.update(CreatePasskeyUiStateDismissDialog)
    }

    internal suspend fun handleRouteToBack(showToast: Boolean) {
        passkeyActionFlow.emit(DetachPasskeyState.DetachPasskeyToastState(showToast))
    }

    private fun hideToast() {
        state.update(CreatePasskeyUiStateHideToast)
    }

    private suspend fun onBackClicked() {
        sendEvent("SetupPageClosed")
        passkeyActionFlow.emit(DetachPasskeyState.DetachPasskeyToastState(false))
    }

    private suspend fun onIgnoreClicked() {
        sendEvent("ClicksLaterButton")
        passkeyActionFlow.emit(DetachPasskeyState.DetachPasskeyToastState(false))
    }

    private fun onLinkClicked() {
        sendEvent("clickLearnMore")
        router.passKeyLearnMore()
    }

    private fun onRegisterInitSuccessful(passOptions: WebAuthRegisterInitResponse) {
        // Null if any link in the profile chain is null.
        val tempCellphone =
            profileRepository.profileEntity?.profile?.personalInfo?.cellphone
        // Registration starts only when the profile has a cellphone; otherwise loading ends and
        // the generation error page is shown.
        if (tempCellphone == null) {
            state.update(CreatePasskeyUiStateEndLoading)
            showError(CreatePasskeyErrorType.PasskeyGenerationError)
        }
        // Runs in presenterScope rather than interactorScope, and RegisterErrorHandler receives
        // failures from the registration step.
        tempCellphone?.let {
            presenterScope.launch(RegisterErrorHandler(this)) {
                CreatePasskeyRegistration(
                    tempCellphone,
                    passOptions
                )
            }
        }
    }

    private fun onRegisterVerifySuccess() {
        // Verify loading ends first; without a cellphone, nothing is saved and no error is shown.
        state.update(CreatePasskeyUiStateEndVerifyLoading)
        val tempCellphone =
            profileRepository.profileEntity?.profile?.personalInfo?.cellphone
        tempCellphone?.let {
            interactorScope.launch {
                saveUserDataCoroutine(tempCellphone)
            }
        }
    }

    private fun onRetryClicked() {
        sendEvent("clickRetry")
        // Resets the UI to its retry state, then reruns the whole flow, including the
        // device-security check.
        state.update(CreatePasskeyUiStateRetry)
        onActivatePasskeyClicked()
    }

    private fun onSecurityClicked() {
        // The !! throws if no activity is attached.
        router.openSetPasswordOnDeviceSetting(activityWrapper.activity!!)
    }

    internal fun sendEventToFireBase(event: String) {
        sendEvent(event)
    }
}
