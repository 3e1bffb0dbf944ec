package app.core

import androidx.compose.runtime.Composable

/** A screen drawn by two composables, each of which a recomposition may restart alone. */
interface ComposableScreen {
    @Composable
    fun Content()

    @Composable
    fun View()
}
