/*
 * Suspends while hostState shows the given visuals; this function adds no queuing of its own.
 */
package app.core

suspend fun SnackbarQueue.showSnackbarWithQueue(visuals: CustomSnackbarVisuals) {
    hostState.showSnackbar(visuals)
}
