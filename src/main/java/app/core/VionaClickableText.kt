/*
 * Shows a string with one range drawn as an underlined link in the theme's primary colour. The
 * three appends keep every character in order, so a tap's offset also indexes into the plain text.
 */
package app.core

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle

/**
 * A text whose characters from [clickableStartIndex] up to [clickableEndIndex] read as a link;
 * [onClick] gets the offset of the character tapped.
 */
@Composable
fun VionaClickableText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    clickableStartIndex: Int = 0,
    clickableEndIndex: Int = 0,
    onClick: (Int) -> Unit,
) {
    val start = clickableStartIndex.coerceIn(0, text.length)
    // Both ends are clamped before slicing so substring cannot throw: on "Terms apply" (11
    // characters), a start of 20 becomes 11, and an end of 2 with a start of 4 becomes 4,
    // underlining nothing.
    val end = clickableEndIndex.coerceIn(start, text.length)
    val annotated: AnnotatedString = buildAnnotatedString {
        append(text.substring(0, start))
        withStyle(SpanStyle(color = AppTheme.extraColors.primary, textDecoration = TextDecoration.Underline)) {
            append(text.substring(start, end))
        }
        append(text.substring(end))
    }
    ClickableText(text = annotated, modifier = modifier, style = style, onClick = onClick)
}
