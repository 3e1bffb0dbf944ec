package app.core

import androidx.compose.runtime.compositionLocalOf

// Supplies the current auth token, or an empty string when none is stored.
val authTokenProvider: () -> String = {
    AccountManager.getAuthToken() ?: ""
}

/**
 * Reading this without a provider throws instead of falling back to default texts.
 */
val LocalDehkhodaTexts = compositionLocalOf<DehkhodaTexts> {
    error("CompositionLocal `LocalDehkhodaTexts` not present")
}
