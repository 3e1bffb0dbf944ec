package app.core

import androidx.compose.runtime.staticCompositionLocalOf

/** The tooltip bookkeeping the root view hands down to every screen under it. */
val LocalTooltipManager = staticCompositionLocalOf<TooltipPreferences> { error("No tooltip manager provided") }
