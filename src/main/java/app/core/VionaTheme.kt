package app.core

import androidx.compose.runtime.Composable

/** The UI kit's theme: the app's BalyTheme. */
@Composable
fun VionaTheme(content: @Composable () -> Unit) = BalyTheme(content)
