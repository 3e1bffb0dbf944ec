package app.core

import androidx.compose.ui.unit.dp

/** A tip that sits at its anchor's point, shifted neither way. */
object TooltipOffsetDefaults {
    val DEFAULT_OFFSET = 0.dp
}
