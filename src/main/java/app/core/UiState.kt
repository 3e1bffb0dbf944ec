package app.core

/**
 * The desired-destination screen's main button: Loading is its plain state (the set button), Idle
 * shows the favourite places instead.
 */
sealed class UiState {
    object Idle : UiState()

    object Loading : UiState()
}
