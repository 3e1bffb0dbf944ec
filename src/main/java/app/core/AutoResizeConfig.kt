package app.core

import androidx.compose.ui.unit.TextUnit

/** The text sizes an [AutoResizeText] may shrink between, as the cash-out button gives them. */
data class AutoResizeConfig(val minTextSp: TextUnit, val maxTextSp: TextUnit)
