/*
 * Lays out the body of the phone-number entry screen: a caption, a phone-number text field showing
 * uiState.phoneNumber, and a hint line beneath it. When uiState.showPhoneNumberError is set, the
 * hint becomes a red error message. Typing and clearing are passed straight out through the
 * completePhoneNumber and clearPhoneNumber callbacks, so this composable holds no state of its
 * own. It is a ColumnScope extension so that its column can take a share of the parent column's
 * height.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.sp
import cab.snapp.driver.common.R

@Composable
fun ColumnScope.EnterPhoneNumberBody(
    completePhoneNumber: (String) -> Unit,
    clearPhoneNumber: () -> Unit,
    uiState: DocumentUploaderScreenState
) {
    // weight(1f) is only available inside a ColumnScope; with it, this column takes the height the
    // parent's other weighted children leave. Because background is applied before padding, the
    // padded margin is coloured too.
    Column(
        modifier = Modifier
            .weight(weight = 1f)
            .background(color = MaterialTheme.colors.background)
            .fillMaxSize()
            .padding(dimensionResource(id = R.dimen.margin_standard)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.margin_standard)))
        Text(
            text = getEditPhoneNumberTexts().editUserInformationEditPhoneNumberInsertNewNumber,
            modifier = Modifier.padding(
                horizontal = dimensionResource(id = R.dimen.padding_xsmall)
            ),
            style = MaterialTheme.typography.caption,
            color = AppTheme.extraColors.gray08,
            fontSize = dimensionResource(id = R.dimen.body_1_max_text_size).value.sp,
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.margin_standard)))

        PhoneNumberTextFieldView(
            completePhoneNumber = completePhoneNumber,
            phoneNumber = uiState.phoneNumber,
            clearPhoneNumber = clearPhoneNumber,
        )

        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.padding_xsmall)))

        // The same showPhoneNumberError flag switches both the text and the colour, so the error
        // message is always red and the start-with hint is always gray.
        with(getEditPhoneNumberTexts()) {
            Text(
                text = if (uiState.showPhoneNumberError) enteredNumberIsWrong else numberMustStartWith09,
                modifier = Modifier.padding(
                    horizontal = dimensionResource(id = R.dimen.padding_xsmall)
                ),
                style = MaterialTheme.typography.caption,
                color = if (uiState.showPhoneNumberError) AppTheme.extraColors.red else AppTheme.extraColors.gray06,
                fontSize = dimensionResource(id = R.dimen.font_size_medium).value.sp,
            )
        }

        // This weighted spacer takes up the remaining height, so all content above it stays pinned
        // to the top.
        Spacer(modifier = Modifier.weight(1f))
    }
}
