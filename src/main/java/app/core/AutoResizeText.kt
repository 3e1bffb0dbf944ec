/*
 * Shrinks a text until it fits. Each layout that overflows lowers the size by 1sp and recomposes,
 * and the text is not drawn until a layout fits or the next step would fall below the range's
 * minimum, so the in-between sizes never show.
 */
package app.core

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

/**
 * A text that starts at the largest size of [fontSizeRange] and shrinks a step at a time, down to
 * its smallest, until it fits its lines.
 */
@Composable
fun AutoResizeText(
    text: String,
    fontSizeRange: FontSizeRange,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle = LocalTextStyle.current,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
) {
    // Keyed on text and range, so any change starts again at the largest size. With max 20sp and
    // min 14sp, overflows at 20, 19 and 18 settle at 17sp after four layouts.
    var fontSize by remember(text, fontSizeRange) { mutableStateOf(fontSizeRange.max) }
    var ready by remember(text, fontSizeRange) { mutableStateOf(false) }
    Text(
        text = text,
        modifier = modifier.drawWithContent { if (ready) drawContent() },
        color = color,
        style = style,
        fontSize = fontSize,
        fontWeight = fontWeight,
        textAlign = textAlign,
        maxLines = maxLines,
        softWrap = maxLines > 1,
        onTextLayout = { result ->
            val smaller = (fontSize.value - 1f).sp
            if (result.hasVisualOverflow && smaller >= fontSizeRange.min) fontSize = smaller else ready = true
        },
    )
}
