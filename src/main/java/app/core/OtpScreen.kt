package app.core

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.OtpContract.OtpComposeHost
import app.OtpViewState.OtpState
import cab.snapp.driver.common.R

/**
 * Compose host for the OTP login flow. It renders presenterHandler.uiState and turns every user
 * action into an event dispatched to the presenter.
 */
class OtpScreen(
    override val navigatorContainer: NavigatorContainer,
    private val presenterHandler: PresenterHandler<OtpViewState, OtpEvent>,
) : OtpComposeHost, ComposeViewConstructor {

    private lateinit var launcher: ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    override fun View() {
        // Runs on every composition, so the field always holds the launcher of the latest
        // composition. Until View() has composed once, the field is unset and reading it throws.
        // The intent-sender result goes to the presenter unchanged as a SmartLockHintEvent.
        this.launcher =
            rememberLauncherForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { activityResult ->
                presenterHandler.dispatchEvent(SmartLockHintEvent(activityResult))
            }

        val focusManager = LocalFocusManager.current
        // Collection pauses while the lifecycle is below STARTED and resumes with the latest
        // state.
        val otpContainer = presenterHandler.uiState.collectAsStateWithLifecycle()
        val isClosed = isKeyboardClosed()
        val controller = LocalSoftwareKeyboardController.current
        // Keyed only on presenterHandler, so this lambda keeps the isClosed, focusManager and
        // controller from the composition that created it. otpContainer is a State, so its value
        // is read fresh on each call.
        val onBackClicked: () -> Unit = remember(presenterHandler) {
            {
                clearFocusOnKeyboardDismiss(
                    hasFocus = isClosed,
                    focusManager = focusManager,
                    keyboardController = controller,
                    presenterHandler = presenterHandler,
                    viewState = otpContainer
                )
            }
        }

        val onHelpClicked: () -> Unit = remember(presenterHandler) {
            { presenterHandler.dispatchEvent(OnSupportClicked) }
        }

        val onErrorCleared: () -> Unit = remember(presenterHandler) {
            { presenterHandler.dispatchEvent(ErrorMessageCleared) }
        }

        val onPhoneNumberUpdated: (String) -> Unit = remember(presenterHandler) {
            { phoneNumber ->
                presenterHandler.dispatchEvent(
                    PhoneNumberUpdatedEvent(phoneNumber)
                )
            }
        }

        val onCodeUpdated: (String, String) -> Unit = remember(presenterHandler) {
            { phoneNumber, code -> presenterHandler.dispatchEvent(UpdateOtpCodeEvent(phoneNumber, code)) }
        }

        val onSendOtpClicked: () -> Unit = remember(presenterHandler) {
            { presenterHandler.dispatchEvent(OtpRequestClicked) }
        }

        val onVerifyClicked: () -> Unit = remember(presenterHandler) {
            {
                // Unlike the back handler, this passes no viewState.
                clearFocusOnKeyboardDismiss(
                    hasFocus = isClosed,
                    focusManager = focusManager,
                    keyboardController = controller,
                    presenterHandler = presenterHandler
                )
            }
        }

        val onOtpAction: (OtpAction) -> Unit = remember(presenterHandler) {
            { action -> presenterHandler.dispatchEvent(OtpActionEvent(action)) }
        }

        val onPasskeyLoginClicked: () -> Unit = remember(presenterHandler) {
            { presenterHandler.dispatchEvent(PasskeyLoginClicked) }
        }

        val onOtpLoginClicked: () -> Unit = remember(presenterHandler) {
            { presenterHandler.dispatchEvent(OtpLoginClicked) }
        }

        val onEditPhoneClicked: () -> Unit = remember(presenterHandler) {
            { presenterHandler.dispatchEvent(OtpEditPhoneClicked) }
        }

        val onLoadTerms: () -> Unit = remember(presenterHandler) {
            { presenterHandler.dispatchEvent(LoadTermsOfUseEvent) }
        }

        val onRetryPasskeyClicked: () -> Unit = remember(presenterHandler) {
            { presenterHandler.dispatchEvent(RetryPasskeyClicked) }
        }

        val onPasskeyDismissed: () -> Unit = remember(presenterHandler) {
            { presenterHandler.dispatchEvent(PasskeyDismissed) }
        }

        // This coroutine scope is tied to this composition and is handed to the snackbar container
        // for the passkey screen.
        val scaffoldState = rememberCoroutineScope()

        TextContainer(texts = otpContainer.value.otpTexts) {
            // An empty click handler with no indication makes taps on blank areas get consumed
            // without a ripple. Test tags are exposed as resource ids so UI Automator can find
            // them.
            Column(
                modifier = Modifier
                    .semantics { testTagsAsResourceId = true }
                    .fillMaxSize()
                    .background(MaterialTheme.colors.background)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {}
                    ),
                verticalArrangement = Arrangement.Top
            ) {
                // The input field is shown in every state except OtpTimerIdle, which has its own
                // full passkey screen below.
                if (otpContainer.value.otpState != OtpState.OtpTimerIdle) {
                    Box(
                        modifier = Modifier
                            .padding(bottom = dimensionResource(id = R.dimen.margin_small))
                            .fillMaxWidth()
                    ) {
                        OtpInputField(viewState = otpContainer.value, onBackClicked = onBackClicked)
                    }
                }
                // EnterCode is matched by type because it carries data; the other states are
                // single objects.
                when (otpContainer.value.otpState) {
                    is OtpState.EnterCode -> OtpViewEnterPin(
                        viewState = otpContainer.value,
                        onAction = onOtpAction,
                        onCodeUpdated = onCodeUpdated,
                        onVerifyClicked = onVerifyClicked
                    )

                    OtpState.OtpTimerIdle -> VionaSnackbarContainer(
                        scaffoldState = scaffoldState,
                        snackbar = {
                            LoginByPasskeyScreen(
                                viewState = otpContainer.value,
                                onPasskeyLoginClicked = onPasskeyLoginClicked,
                                onOtpLoginClicked = onOtpLoginClicked,
                                onPasskeyDismissed = onPasskeyDismissed,
                                onEditPhoneClicked = onEditPhoneClicked,
                                onRetryPasskeyClicked = onRetryPasskeyClicked,
                                onLoadTerms = onLoadTerms
                            )
                        }
                    )

                    OtpState.EnterNumber -> EnterNumberScreen(
                        viewState = otpContainer.value,
                        onVerifyClicked = onSendOtpClicked,
                        onAction = onOtpAction,
                        onLoadHelp = onHelpClicked,
                        onUpdatePhoneNumber = onPhoneNumberUpdated
                    )
                }
            }
            val errorText = otpContainer.value.errorText
            if (errorText != null) {
                // No error snackbar is drawn in the EnterCode state. The error text is still in
                // viewState, which is passed to OtpViewEnterPin.
                if (otpContainer.value.otpState !is OtpState.EnterCode) {
                    SnackbarInApp(
                        snackbarTitle = errorText,
                        snackbarType = SnackbarInAppType.Error,
                        showCloseButton = true,
                        clearMessage = remember(onErrorCleared) { { onErrorCleared() } }
                    )
                }
            }
        }
    }

    /**
     * Valid only after View() has been composed at least once, because launcher is lateinit and
     * set during composition.
     */
    override fun managedActivityResultLauncher(): ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult> {
        return launcher
    }

    /**
     * The screen is its own view constructor.
     */
    override fun getComposeViewConstructor(): ComposeViewConstructor {
        return this
    }

    override fun onDetach() {
    }

    override fun onAttach() {
    }
}
