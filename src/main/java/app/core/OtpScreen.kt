/*
 * Builds the Compose login screen, which switches between passkey login, phone number entry and
 * code entry according to the view state. View() collects presenterHandler.uiState on every state
 * change and picks a branch from isPasskeyLogin and then otpState. Every callback it hands to the
 * child screens only wraps its input in a LoginAction, so data flows down as state and back up as
 * events. The activity result launcher is registered during composition and handed out through
 * managedActivityResultLauncher(), which ties that method to an earlier composition of View().
 */
package app.core

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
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
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.core.OtpInteractor.OtpComposeHost
import app.core.OtpViewState.OtpState
import cab.snapp.driver.common.R

/**
 * Compose host for the OTP login flow. It renders presenterHandler.uiState and turns every user
 * action into a LoginAction handed to the interactor.
 */
class OtpScreen(
    override val navigatorContainer: NavigatorContainer,
    private val presenterHandler: PresenterHandler<OtpViewState, LoginAction>,
) : OtpComposeHost, ComposeViewConstructor {

    /**
     * Written only inside View() and read only by managedActivityResultLauncher(), so this field
     * is the one link between the composition and the interactor's calls.
     */
    private lateinit var launcher: ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    override fun View() {
        // Runs on every composition, so the field always holds the launcher of the latest
        // composition. Until View() has composed once, the field is unset and reading it throws.
        // The intent-sender (passkey sign-in) result goes to the interactor unchanged.
        this.launcher =
            rememberLauncherForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { activityResult ->
                presenterHandler.handleEvent(LoginAction.SignInResult(activityResult))
            }

        val focusManager = LocalFocusManager.current
        // Collection follows the lifecycle, so state updates arrive only while the host is at
        // least started. Each new value recomposes the branches below.
        val otpContainer = presenterHandler.uiState.collectAsStateWithLifecycle()
        val controller = LocalSoftwareKeyboardController.current
        // Null when no owner is provided; the back arrow then only clears focus and hides the
        // keyboard.
        val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        // The back arrow closes the keyboard and goes back as the system back does.
        val onBackClicked: () -> Unit = remember(presenterHandler) {
            {
                focusManager.clearFocus()
                controller?.hide()
                backDispatcher?.onBackPressed()
            }
        }

        // Passed to the snackbar as onShown, so the interactor hears ToastShown once the error has
        // been displayed.
        val onErrorCleared: () -> Unit = remember(presenterHandler) {
            { presenterHandler.handleEvent(LoginAction.ToastShown) }
        }

        val onPhoneNumberUpdated: (String) -> Unit = remember(presenterHandler) {
            { phoneNumber -> presenterHandler.handleEvent(LoginAction.PhoneNumberChanged(phoneNumber)) }
        }

        // A full code is submitted as soon as it is typed.
        val onCodeUpdated: (String, String) -> Unit = remember(presenterHandler) {
            { phoneNumber, code ->
                if (code.length == OTP_LENGTH) presenterHandler.handleEvent(LoginAction.OtpChanged(code, phoneNumber))
            }
        }

        // Focus leaves the phone field before ContinueClicked is sent, so the field no longer
        // holds the cursor while the request is handled.
        val onSendOtpClicked: (String) -> Unit = remember(presenterHandler) {
            { phoneNumber ->
                focusManager.clearFocus()
                presenterHandler.handleEvent(LoginAction.ContinueClicked(phoneNumber))
            }
        }

        // The lambda reads otpContainer.value when it is invoked, not when it is remembered, so
        // Continue always pairs the code with the phone number of the latest state.
        // GetCallFromSmsir uses the number carried by the event instead.
        val onCodeAction: (OtpInputEvent) -> Unit = remember(presenterHandler) {
            { event ->
                presenterHandler.handleEvent(
                    when (event) {
                        is OtpInputEvent.Continue -> LoginAction.LoginClicked(otpContainer.value.phoneNumber.orEmpty(), event.code)
                        is OtpInputEvent.GetCallFromSmsir -> LoginAction.ResendCodeClicked(event.phoneNumber)
                    }
                )
            }
        }

        val onChangeNumberClicked: () -> Unit = remember(presenterHandler) {
            { presenterHandler.handleEvent(LoginAction.ChangeNumberClicked) }
        }

        // All branches, including the passkey screen, are drawn inside TextContainer with the
        // state's otpTexts.
        TextContainer(texts = otpContainer.value.otpTexts) {
            // With a stored passkey the screen offers passkey login first (LoginByPasskeyScreen).
            if (otpContainer.value.isPasskeyLogin) {
                LoginByPasskeyScreen(
                    uiState = otpContainer.value,
                    onPasskeyClick = { presenterHandler.handleEvent(LoginAction.PasskeyClicked) },
                    onOtpClick = { presenterHandler.handleEvent(LoginAction.EditNumberClicked) },
                    onEditNumberClick = { presenterHandler.handleEvent(LoginAction.EditNumberClicked) },
                    onToastShown = { presenterHandler.handleEvent(LoginAction.ToastShown) },
                    onPasskeyErrorDismissed = { presenterHandler.handleEvent(LoginAction.ToastShown) },
                    onSecurityErrorDismissed = { presenterHandler.handleEvent(LoginAction.ToastActionClicked) },
                )
                // Leaving early skips the whole number/code layout and the snackbar, so in passkey
                // mode toasts are handled only by LoginByPasskeyScreen's own callbacks.
                return@TextContainer
            }
            // The clickable with an empty handler and no indication makes taps on bare areas of
            // the column do nothing and show no ripple.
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
                Box(
                    modifier = Modifier
                        .padding(bottom = dimensionResource(id = R.dimen.margin_small))
                        .fillMaxWidth()
                ) {
                    // The header with the back arrow is drawn above both the number screen and the
                    // code screen.
                    OtpInputField(viewState = otpContainer.value, onBackClicked = onBackClicked)
                }
                // EnterCode is matched by type because it carries data; Idle is a single object.
                when (otpContainer.value.otpState) {
                    is OtpState.EnterCode -> OtpViewEnterPin(
                        state = otpContainer.value,
                        continueClick = onCodeAction,
                        fillOTP = onCodeUpdated,
                        changeNumberClick = onChangeNumberClicked
                    )

                    // Idle is the phone number step; EnterNumberScreen reports edits through
                    // onPhoneNumberUpdated and submission through onSendOtpClicked.
                    OtpState.Idle -> EnterNumberScreen(
                        viewState = otpContainer.value,
                        onVerifyClicked = onSendOtpClicked,
                        onUpdatePhoneNumber = onPhoneNumberUpdated,
                        onSignupClicked = { presenterHandler.handleEvent(LoginAction.SignupClicked) },
                    )
                }
            }
            // The snackbar stays composed for as long as the state holds a non-null toastMessage,
            // and it is drawn after the Column so it sits on top of it.
            val errorText = otpContainer.value.toastMessage
            if (errorText != null) {
                SnackbarInApp(
                    message = errorText,
                    style = SnackbarInAppType.Error,
                    show = true,
                    onShown = onErrorCleared
                )
            }
        }
    }

    /**
     * Returns whichever launcher the most recent composition registered. A call made before the
     * first composition fails with an uninitialized-property error.
     */
    override fun managedActivityResultLauncher(): ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult> {
        return launcher
    }

    /**
     * The screen serves as its own view constructor.
     */
    override val composeViewConstructor: ComposeViewConstructor
        get() = this

    override fun onDetach() {
    }

    override fun onAttach() {
    }

    /**
     * OTP_LENGTH is read only by onCodeUpdated. For example, "12345" sends nothing, while "123456"
     * sends OtpChanged at once. Any change to the length of the code field must match it.
     */
    private companion object {
        const val OTP_LENGTH = 6
    }
}
