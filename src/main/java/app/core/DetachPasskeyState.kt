/*
 * Sealed UI state for detaching a passkey, holding success-toast visibility.
 */
package app.core

sealed class DetachPasskeyState {

    data class DetachPasskeyToastState(
        val visibleSuccessToast: Boolean = false
    ) : DetachPasskeyState()
}
