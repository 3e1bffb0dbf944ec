/*
 * Renders the verification-code step of a phone number change inside a column. It shows a message
 * naming the phone number, whose part from the edit-phone-number text to its end switches the
 * screen back to ENTER_PHONE_NUMBER. Below that come a six-digit OTP field and an error line that
 * appears while uiState.showCodeIsWrong is set. The typed code lives in local saveable state, and
 * clearing, screen switching and confirmation go to the caller's callbacks.
 */
package app.core

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.sp

import cab.snapp.driver.common.R
import cab.snapp.driver.profile.units.phonenumber.arc.ScreenState

@Composable
fun ColumnScope.EnterCodeBody(
    uiState: DocumentUploaderScreenState,
    clearOtpCode: () -> Unit,
    changeScreenState: (ScreenState) -> Unit,
    confirmChangePhoneNumber: (String) -> Unit
) {
    // rememberSaveable keeps the typed digits across recomposition and configuration changes; the
    // code starts empty.
    var otpCode by rememberSaveable { mutableStateOf("") }

    //  region enter code body
    val fullText: String =
        getEditPhoneNumberTexts().enterVerificationCodeSentToXBySms.format(
            uiState.phoneNumber?.convertToArabicNumber().orEmpty()
        )
    val messageEditedPhoneNumberPart = getEditPhoneNumberTexts().editPhoneNumber
    // The clickable part runs from the "edit phone number" text to the end of the message
    val clickableStartIndex = fullText.indexOf(messageEditedPhoneNumberPart)
    val clickableEndIndex = fullText.length
    Column(
        modifier = Modifier
            .weight(1f)
            .padding(horizontal = dimensionResource(id = R.dimen.margin_standard))
    ) {
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_standard)))
        VionaClickableText(
            text = fullText,
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.padding_xsmall)),
            style = MaterialTheme.typography.h3.copy(
                color = AppTheme.extraColors.gray08,
                fontSize = dimensionResource(R.dimen.body_1_max_text_size).value.sp
            ),
            onClick = { offset ->
                if (offset in clickableStartIndex until clickableEndIndex) {
                    // until excludes the end. With a 40-character message and the edit text at
                    // index 30, offsets 30 to 39 switch the screen.
                    changeScreenState(ScreenState.ENTER_PHONE_NUMBER)
                }
            },
            clickableStartIndex = clickableStartIndex,
            clickableEndIndex = clickableEndIndex
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_large)))
        OtpView(
            modifier = Modifier.fillMaxWidth(),
            otpText = otpCode,
            otpCount = 6,
            onOtpTextChange = {
                if (it.length < 6) {
                    // Any edit that leaves fewer than six digits calls clearOtpCode before the
                    // local state is updated.
                    clearOtpCode.invoke()
                }
                otpCode = it

                if (otpCode.length == 6) {
                    // Confirmation fires on every change that leaves exactly six digits, matching
                    // the otpCount of 6 given to OtpView.
                    confirmChangePhoneNumber(otpCode)
                }
            }
        )
        // The spacer and the error text are composed only while showCodeIsWrong is true.
        if (uiState.showCodeIsWrong) {
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_standard)))
            Text(
                text = getEditPhoneNumberTexts().enteredCodeIsInvalid,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentSize(Alignment.Center),
                color = AppTheme.extraColors.red,
                fontSize = dimensionResource(R.dimen.caption_max_text_size).value.sp,
                style = MaterialTheme.typography.caption
            )
        }
    }

    //  endregion
}
