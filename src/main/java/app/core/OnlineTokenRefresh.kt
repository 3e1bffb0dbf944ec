/*
 * Refreshes the auth token through exponentialRetry, starting from the stored
 * refreshIntervalMillis with a cap of 120000 ms.
 */
package app.core

internal suspend fun OnlineInteractor.startRefreshingToken() {
    val currentTime = System.currentTimeMillis()
    // True when more than 120000 ms have passed since the last start; for example, 130 s ago gives
    // true, which is passed on as isLast.
    val isOutOfSyncWithToken = (currentTime - lastUpdateTime) > 120000L
    lastUpdateTime = System.currentTimeMillis()

    exponentialRetry(
        initialDelayMillis = refreshIntervalMillis,
        maxDelayMillis = 120000L,
        isLast = isOutOfSyncWithToken
    ) { timeDelay ->
        refreshTokenAfterRetry(timeDelay)
    }
}

/**
 * Does nothing once isRefreshingToken is false. Otherwise it saves the current delay for the next
 * start and updates the MQTT username only when the refresh returns true. stopRefreshingToken runs
 * whatever the result.
 */
private suspend fun OnlineInteractor.refreshTokenAfterRetry(currentRetry: Long) {
    if (!isRefreshingToken) return
    refreshIntervalMillis = currentRetry
    authRefreshTokenController.refreshToken().run {
        if (this) {
            mqttConnection.updateUsername()
        }
        stopRefreshingToken()
    }
}
