package app.core

import kotlinx.coroutines.CoroutineScope

/**
 * Collect new tokens from the auth refresh token controller
 *
 * @param interactorActions [DashboardInteractor]
 */
suspend fun CoroutineScope.collectNewToken(interactorActions: DashboardInteractor) {
    // Suspends while the stream is collected. The stream is tied to this scope, so cancelling the
    // scope ends collection.
    interactorActions.authRefreshTokenController
        .newStreamOn(this)
        .collect(CollectNewTokenCollector(interactorActions))
}
