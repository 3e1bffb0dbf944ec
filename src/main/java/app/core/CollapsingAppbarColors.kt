package app.core

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Colours of a CollapsingAppbar: its background and the colour of its title and icons.
 */
@Immutable
data class CollapsingAppbarColors(
    val backgroundColor: Color = Color(0xFF1F6FEB),
    val contentColor: Color = Color.White,
)
