package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import cab.snapp.driver.auth.units.loggedout.dehkhoda.LoggedOutTexts

/**
 * Marked read-only because it only reads a composition local and emits no UI, so it must be called
 * from composable code.
 */
@Composable
@ReadOnlyComposable
fun getLoggedOutTexts(): LoggedOutTexts {
    // Reads the current texts from the composition and fails if none are provided
    return LocalDehkhodaTexts.current as LoggedOutTexts
}
