package app.core

import androidx.compose.runtime.Composable

/** Draws a unit's screen. */
interface ComposeViewConstructor {
    @Composable
    fun View()
}
