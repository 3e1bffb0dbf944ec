package app.core

import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

/** The text sizes an [AutoResizeText] may shrink between, as the cash-out button gives them. */
data class AutoResizeConfig(val minTextSp: TextUnit, val maxTextSp: TextUnit)

/** [AutoResizeText] as the in-ride action button calls it. */
@Composable
fun AutoResizeText(
    text: String,
    config: AutoResizeConfig,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current,
) = AutoResizeText(text, FontSizeRange(config.minTextSp, config.maxTextSp), modifier, style = style, textAlign = textAlign, maxLines = maxLines)
