package app.core

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/** [size] as a text size. */
@Composable
fun getTextSp(size: Dp): TextUnit = TextSizeHelper.getTextSp(size)
