/*
 * After waiting 60 seconds, cancels livenessScope and resets the UI to a default LivenessUiState.
 */
package app.core

import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

internal suspend fun LivenessInteractor.waitingLivenessTimer() {
    delay(60000L)
    livenessScope?.cancel()
    uiState.update { LivenessUiState() }
}
