package app.core

import androidx.compose.ui.unit.TextUnit

/** The sizes an AutoResizeText may take: from [max] down to [min]. */
data class FontSizeRange(val min: TextUnit, val max: TextUnit)
