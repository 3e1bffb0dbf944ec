package app.core

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A one-time code field drawn as [count] boxes of [size], one digit each, in [color]; with
 * [borderStyle] 1 each box is outlined. Digits beyond [count] and other characters are not taken.
 */
@Composable
fun OtpView(
    text: TextFieldValue,
    color: Color,
    modifier: Modifier = Modifier,
    size: Dp,
    count: Int,
    borderStyle: Int,
    autoShowKeyboard: Boolean,
    keyboardOption: KeyboardOptions,
    onTextChanged: (TextFieldValue) -> Unit,
) {
    val focusRequester = remember { FocusRequester() }
    LaunchedEffect(autoShowKeyboard) {
        if (autoShowKeyboard) runCatching { focusRequester.requestFocus() }
    }
    BasicTextField(
        value = text,
        onValueChange = { value ->
            val digits = value.text.filter(Char::isDigit).take(count)
            onTextChanged(value.copy(text = digits))
        },
        modifier = modifier.focusRequester(focusRequester),
        keyboardOptions = keyboardOption,
        singleLine = true,
        decorationBox = {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally)) {
                repeat(count) { index ->
                    Box(
                        modifier = Modifier
                            .size(size)
                            .let { if (borderStyle == 1) it.border(1.dp, color, RoundedCornerShape(8.dp)) else it },
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(text = text.text.getOrNull(index)?.toString().orEmpty(), color = color, style = MaterialTheme.typography.h5)
                    }
                }
            }
        },
    )
}

/** The code field on a plain string (the phone number change's code entry): [otpCount] outlined boxes. */
@Composable
fun OtpView(modifier: Modifier = Modifier, otpText: String, otpCount: Int, onOtpTextChange: (String) -> Unit) = OtpView(
    text = TextFieldValue(otpText, TextRange(otpText.length)),
    color = MaterialTheme.colors.primary,
    modifier = modifier,
    size = dimensionResource(cab.snapp.driver.auth.R.dimen.otp_container_size),
    count = otpCount,
    borderStyle = 1,
    autoShowKeyboard = true,
    keyboardOption = KeyboardOptions(keyboardType = KeyboardType.Number),
    onTextChanged = { onOtpTextChange(it.text) },
)
