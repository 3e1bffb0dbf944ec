/*
 * Renders the OTP message with the converted phone number filled into a format string, bolding the
 * number and highlighting the edit-number text, which is the only tappable part. MultiStyleText
 * keeps the latest text layout so that a tap can be mapped to a character offset.
 * OtpMethodMessageView builds the styled string with a string annotation over the edit text. On a
 * tap it looks for that annotation at the tapped offset before calling the change-number callback.
 */
package app.core

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import cab.snapp.driver.common.R
import java.util.Locale

@Composable
fun MultiStyleText(text: AnnotatedString, onClick: (Int) -> Unit) {
    // Holds the last layout reported by onTextLayout; while it is still null, before the first
    // layout, taps are ignored.
    val layoutResult: MutableState<TextLayoutResult?> = remember { mutableStateOf(null) }
    Text(
        text = text,
        modifier = Modifier
            .pointerInput(onClick) {
                // Maps the tap position to a character offset of the laid-out text
                detectTapGestures { pos ->
                    layoutResult.value?.let { layoutResult ->
                        onClick(layoutResult.getOffsetForPosition(pos))
                    }
                }
            }
            .fillMaxWidth(),
        color = AppTheme.extraColors.gray07,
        style = MaterialTheme.typography.body1,
        fontSize = dimensionResource(R.dimen.body_1_max_text_size).getTextSp(),
        textAlign = TextAlign.Start,
        onTextLayout = { layoutResult.value = it }
    )
}

@Composable
internal fun OtpMethodMessageView(
    phoneNumber: String,
    text: String,
    changeNumberClick: () -> Unit
) {
    // Converted again only when the phone number changes, and kept across other recompositions.
    val convertedPhoneNumber = remember(phoneNumber) { convertNumbersByLocale(phoneNumber) }
    // The text is used as a format with the converted number as its argument, e.g. "Sent to %s"
    // with "0912" gives "Sent to 0912".
    val message = String.format(Locale.getDefault(), text, convertedPhoneNumber)
    val editNumber = getOtpTexts().editPhoneNumber

    val stylesClickableString = mutableListOf<AnnotatedString.Range<SpanStyle>>()
    // Only the first occurrence is styled and made clickable; -1 when the edit text is absent,
    // which skips both the style and the annotation.
    val editNumberIndex = message.indexOf(editNumber, 0)
    if (editNumberIndex >= 0) {
        val style = SpanStyle(
            color = MaterialTheme.colors.primary,
            fontWeight = FontWeight.Bold
        )
        stylesClickableString.add(
            AnnotatedString.Range(
                style,
                editNumberIndex,
                editNumberIndex + editNumber.length
            )
        )
    }

    // The blank check is needed because indexOf of an empty string returns 0, which would add a
    // zero-length bold range at the start.
    val phoneNumberStartIndex = message.indexOf(convertedPhoneNumber)
    if (convertedPhoneNumber.isNotBlank() && phoneNumberStartIndex >= 0) {
        val style = SpanStyle(fontWeight = FontWeight.Bold)
        stylesClickableString.add(
            AnnotatedString.Range(
            style,
            phoneNumberStartIndex,
            phoneNumberStartIndex + convertedPhoneNumber.length
            )
        )
    }

    val editNumberAnnotatedString = AnnotatedString.Builder().apply {
        append(
            AnnotatedString(text = message, spanStyles = stylesClickableString)
        )
        if (editNumberIndex >= 0) {
            // Tag and value are both the edit text, so a lookup by that tag finds only this range.
            addStringAnnotation(
                tag = editNumber,
                annotation = editNumber,
                start = editNumberIndex,
                end = editNumberIndex + editNumber.length
            )
        }
    }.toAnnotatedString()

    MultiStyleText(text = editNumberAnnotatedString) {
        // Asks only for annotations covering the tapped offset; e.g. with the edit text spanning
        // 10 until 15, a tap at 12 matches and a tap at 5 does not.
        editNumberAnnotatedString.getStringAnnotations(editNumber, it, it)
            .firstOrNull()?.let { changeNumberClick() }
    }
}
