/*
 * Draws the one-time-code entry step of sign-in: an optional icon and caption, a six-slot code
 * field, a countdown, and one action button. The typed code lives in remembered state inside the
 * composable, and each edit is passed to fillOTP with the phone number. When the countdown ends, a
 * remembered flag blanks the field and turns the button into a resend action. A click sends either
 * Continue with the code or GetCallFromSmsir with the phone number through continueClick.
 */
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import cab.snapp.driver.common.R
import cab.snapp.driver.auth.R as AuthR
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage

@Composable
fun OtpViewEnterPin(
    state: OtpViewState,
    continueClick: ( OtpInputEvent) -> Unit,
    fillOTP: (String, String) -> Unit,
    changeNumberClick:() -> Unit
) {
    // An absent phone number becomes an empty string, so fillOTP, the caption view and
    // GetCallFromSmsir always get a non-null value.
    val phoneNumber = state.phoneNumber ?: ""
    // The caller must pass a state whose otpState is EnterCode; any other subtype fails this cast
    // with ClassCastException.
    val otpState = state.otpState as OtpViewState.OtpState.EnterCode
    var otpValue by remember { mutableStateOf(TextFieldValue()) }
    // Starts at 6 and is not reassigned in this function, so it fixes both the slot count and the
    // length that enables the button.
    var otpLength by remember { mutableStateOf(6) }
    // Survives recomposition; it is set when the countdown finishes and cleared by the resend
    // click.
    val isResetEnterCodeBtn = remember { mutableStateOf(false) }
    // A plain local rebuilt on every composition, so it mirrors the flag at that moment; the
    // button's click lambda captures this value to choose between resend and continue.
    var needToClearOtp = false

    // Choosing the resend title also blanks the stored code during composition, so no stale digits
    // remain once the flag is on.
    val buttonTitle =  if(isResetEnterCodeBtn.value) {
        otpValue = otpValue.copy(text = "")
        needToClearOtp = true
        getOtpTexts().resendVerificationCode
    } else getOtpTexts().login

    // Reruns whenever state.inputText changes, and only fills while a timer is running. The
    // cursor goes to the end of the filled code, e.g. "123456" gives selection 6.
    LaunchedEffect(state.inputText){
        with(state) {
            if(otpTimer != null) {
                otpValue = otpValue.copy(text = this.inputText, selection = TextRange(this.inputText.length))
            }
        }
    }
    // The inner column takes all spare height through weight(1f) and scrolls on its own, which
    // keeps the timer, divider and button below it in the outer column.
    Column(verticalArrangement = Arrangement.Top) {
                Column(
                    modifier = Modifier.fillMaxWidth().weight(1f)
                        .verticalScroll(rememberScrollState())
                        .padding(
                            horizontal = dimensionResource(id = R.dimen.padding_standard)
                        ),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top
                ) {

                    // Glide URL carrying the optional request header of the icon
                    val iconUrl = remember(otpState.icon) {
                        // With no icon this yields null and no image is drawn.
                        otpState.icon?.let { icon ->
                            val headers = LazyHeaders.Builder()
                            // The header is a pair used as name then value, and it is only added
                            // when present.
                            icon.header?.let { headers.addHeader(it.first, it.second) }
                            GlideUrl(icon.url, headers.build())
                        }
                    }

                    iconUrl?.let {
                        GlideImage(
                            imageModel = { it },
                            modifier = Modifier
                                .size(dimensionResource(id = AuthR.dimen.otp_method_image_size))
                                .padding(dimensionResource(id = R.dimen.padding_xsmall)),
                            imageOptions = ImageOptions(contentScale = ContentScale.Fit)
                        )
                    }
                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.margin_xsmall)))

                    otpState.caption?.let {
                        OtpMethodMessageView(phoneNumber, text = it,changeNumberClick = changeNumberClick)
                    }
                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.margin_xsmall)))
                    // While the flag is on, the field is shown empty even if otpValue still holds
                    // text.
                    val textValue = if (isResetEnterCodeBtn.value) otpValue.copy(text = "") else otpValue
                    // OTP digits are always laid out left to right
                    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                        // Error colouring uses the same condition as the error message below, so
                        // both disappear once the flag is on.
                        OtpView(
                            text = textValue,
                            color = if (state.inputError == OtpViewState.InputError.INVALID_OTP && !isResetEnterCodeBtn.value) MaterialTheme.colors.error else MaterialTheme.colors.primary,
                            modifier = Modifier.fillMaxWidth().testTag("otpView"),
                            size = dimensionResource(id = AuthR.dimen.otp_container_size),
                            count = otpLength,
                            borderStyle = 1,
                            autoShowKeyboard = state.otpTimer != null && !isResetEnterCodeBtn.value,
                            keyboardOption = KeyboardOptions(keyboardType = KeyboardType.Number),
                            onTextChanged = { textFieldValue ->
                                otpValue = textFieldValue
                                fillOTP(phoneNumber, otpValue.text)
                            }
                        )
                    }
               // The invalid-code message is hidden after expiry, since the stale error no longer
               // applies to a blank field.
               if(state.inputError == OtpViewState.InputError.INVALID_OTP && !isResetEnterCodeBtn.value) {
                   // show error message
                    Text(
                        text = getOtpTexts().enteredCodeIsInvalid,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(top = dimensionResource(id = R.dimen.margin_xsmall))
                            .testTag("errorWrongOtp"),
                        color = MaterialTheme.colors.error,
                        style = MaterialTheme.typography.body1,
                    )
                }
                }

                // The countdown shows only while the state carries a timer value and the flag is
                // off; a null timer, or a finished one, shows the expired message instead.
                if (state.otpTimer != null && !isResetEnterCodeBtn.value) {
                    // The same timer value is passed as both time and millisInFuture.
                    Timer(
                        time = state.otpTimer,
                        millisInFuture = state.otpTimer,
                        onTickFinish = remember {
                            {
                                // The lambda is remembered so it stays the same instance across
                                // recompositions; it flips the flag and empties the code, which
                                // switches the title to resend and enables the button.
                                isResetEnterCodeBtn.value = true
                                otpValue = otpValue.copy(text = "")
                            }
                        },
                        content = {
                            val timerText = String.format(getOtpTexts().codeExpiresInX, it).convertToArabicNumber()
                            Text(
                                timerText,
                                Modifier
                                    .align(Alignment.CenterHorizontally)
                                    .padding(bottom = dimensionResource(id = R.dimen.margin_medium)),
                                color = AppTheme.extraColors.gray06,
                                style = MaterialTheme.typography.body1,
                                textAlign= TextAlign.Center
                            )
                        }
                    )
                } else {
                    Text(
                        text = getOtpTexts().verificationCodeExpired,
                        color = MaterialTheme.colors.error,
                        style = MaterialTheme.typography.body1,
                        textAlign= TextAlign.Center,
                        modifier = Modifier.align(Alignment.CenterHorizontally).padding(bottom = dimensionResource(id = R.dimen.margin_medium)),
                    )
                }

               Divider(
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(R.dimen.margin_standard))
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally)
                        .height(dimensionResource(id = AuthR.dimen.divider_height)),
                    color = AppTheme.extraColors.gray03)

                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.margin_medium)))

                // Enabled when all slots are filled or after expiry, e.g. "12345" takes the
                // disabled branch and "123456" takes this one.
                if(otpValue.text.length == otpLength || isResetEnterCodeBtn.value){

                    Box(modifier = Modifier.fillMaxWidth()) {
                        VionaButton(
                            modifier = Modifier.align(Alignment.Center).fillMaxWidth().padding(horizontal = dimensionResource(id = R.dimen.padding_standard)).height(dimensionResource(id = AuthR.dimen.otp_button_height)).testTag("loginButton"),
                            onClick = {
                                if(needToClearOtp){
                                    // Clearing the flag before requesting a new code brings back
                                    // the normal title, error display and keyboard behaviour.
                                    isResetEnterCodeBtn.value = false
                                    otpValue = otpValue.copy(text = "")
                                    // Resend asks for a new code for the phone number rather than
                                    // submitting digits.
                                    continueClick(OtpInputEvent.GetCallFromSmsir(phoneNumber))
                                } else continueClick(OtpInputEvent.Continue(otpValue.text))

                            },
                            enabled = true,
                            isLoading = state.isLoading,
                            content = {
                                Text(text = buttonTitle)
                            }
                        )
                    }
                } else {
                    // The disabled twin has no click handler and no test tag, so tests that look
                    // up loginButton find a node only in the enabled branch.
                    Box(modifier = Modifier.fillMaxWidth()) {
                        VionaButton(
                            modifier = Modifier.align(Alignment.Center).fillMaxWidth()
                                .padding(
                                    horizontal = dimensionResource(id = R.dimen.padding_standard)
                                ).height(dimensionResource(id = AuthR.dimen.otp_button_height)),
                            enabled = false,
                            isLoading = state.isLoading,
                            content = {
                                Text(text = buttonTitle)
                            }
                        )
                    }
                }
                // Bottom spacing under the button, kept in both branches.
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.margin_medium)))
    }
}
