package app.core

import androidx.compose.runtime.staticCompositionLocalOf

/** The tooltip manager of the screen, which decides whether a tooltip may show. */
val LocalTooltipManager = staticCompositionLocalOf<TooltipPreferences> {
    throw IllegalStateException("no tooltip manager provided")
}
