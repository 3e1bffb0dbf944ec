package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.toArgb
import javax.inject.Provider

/** Gives the status bar the screen's top colour once the screen is shown. */
@Composable
fun ApplyWindowPreferences(windowPreferencesApplier: Provider<out WindowPreferencesApplier>) {
    val statusBarColor = AppTheme.extraColors.gray02.toArgb()
    LaunchedEffect(Unit) {
        windowPreferencesApplier.get()?.applyWindowPreferences(StatusBarStyle.StatusBarColor(statusBarColor))
    }
}
