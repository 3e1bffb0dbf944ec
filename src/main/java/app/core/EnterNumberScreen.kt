/*
 * Keeps the typed number in local state, seeded from viewState.phoneNumber, and reports every
 * change upward. The error, enabled and loading flags all come back through viewState, so the
 * screen itself never validates the number. When viewState brings a different number, the local
 * text starts again from it and the effect reports it. The verify button sends the local text,
 * that is, whatever the field holds at the click.
 */
package app.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.LayoutDirection
import cab.snapp.driver.common.R
import cab.snapp.driver.auth.R as AuthR

/**
 * The number entry of the login screen: the mobile number field, its rule or error, and the
 * button that asks for a code. Each edit goes to [onUpdatePhoneNumber]; the button hands the
 * number to [onVerifyClicked].
 */
@Composable
fun EnterNumberScreen(
    viewState: OtpViewState,
    onVerifyClicked: (String) -> Unit,
    onUpdatePhoneNumber: (String) -> Unit,
    onSignupClicked: () -> Unit = {},
) {
    // Keyed on viewState.phoneNumber: a different number from the state replaces whatever was
    // typed, and a null number starts the field empty. Changes to other viewState fields keep the
    // typed text.
    var phoneNumber by remember(viewState.phoneNumber) { mutableStateOf(viewState.phoneNumber.orEmpty()) }
    // A number already shown (the last one used) counts as entered.
    LaunchedEffect(viewState.phoneNumber) {
        // Runs on first composition and whenever the state's number changes. An empty field
        // reports nothing, so a blank start never sends an empty number upward.
        if (phoneNumber.isNotEmpty()) onUpdatePhoneNumber(phoneNumber)
    }
    // Only INVALID_PHONE_NUMBER marks the field red and swaps the hint; any other inputError value
    // leaves the normal hint showing.
    val isError = viewState.inputError == OtpViewState.InputError.INVALID_PHONE_NUMBER
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = dimensionResource(id = R.dimen.padding_standard))) {
        Text(
            text = getOtpTexts().enterYourMobileNumber,
            color = AppTheme.extraColors.gray08,
            style = MaterialTheme.typography.h3,
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.margin_standard)))
        // Phone digits are always laid out left to right.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            // The change handler sets the local text before reporting it, so the field shows each
            // keystroke even if the caller does nothing with it.
            OutlinedTextField(
                value = phoneNumber,
                onValueChange = {
                    phoneNumber = it
                    onUpdatePhoneNumber(it)
                },
                modifier = Modifier.fillMaxWidth().testTag("phoneNumber"),
                label = { Text(text = getOtpTexts().mobileNumber) },
                isError = isError,
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            )
        }
        // One line serves both cases: numberMustStartWith09 in gray normally, enteredNumberIsWrong
        // in the error colour when isError holds.
        Text(
            text = if (isError) getOtpTexts().enteredNumberIsWrong else getOtpTexts().numberMustStartWith09,
            modifier = Modifier.padding(top = dimensionResource(id = R.dimen.padding_small)).testTag("phoneNumberHint"),
            color = if (isError) MaterialTheme.colors.error else AppTheme.extraColors.gray06,
            style = MaterialTheme.typography.caption,
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.margin_large)))
        // Enabled and loading both come straight from viewState. The click passes the local
        // phoneNumber, not viewState's copy.
        VionaButton(
            modifier = Modifier.fillMaxWidth().height(dimensionResource(id = AuthR.dimen.otp_button_height)).testTag("continueButton"),
            enabled = viewState.isContinueEnabled,
            isLoading = viewState.isLoading,
            onClick = { onVerifyClicked(phoneNumber) },
        ) {
            Text(text = getOtpTexts().forward)
        }
        // Not yet a driver: the link opens the signup.
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = dimensionResource(id = R.dimen.margin_medium)),
            horizontalArrangement = Arrangement.Center,
        ) {
            Text(text = stringResource(AuthR.string.otp_not_registered_hint), style = MaterialTheme.typography.body2)
            // Only this second text takes clicks. onSignupClicked defaults to doing nothing, so
            // callers that leave it out show a link that does nothing.
            Text(
                text = stringResource(AuthR.string.otp_not_registered_hint_action),
                modifier = Modifier.padding(start = dimensionResource(id = R.dimen.padding_small)).clickable(onClick = onSignupClicked).testTag("signupLink"),
                color = MaterialTheme.colors.primary,
                style = MaterialTheme.typography.body2,
            )
        }
    }
}
