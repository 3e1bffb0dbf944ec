/*
 * Contract for fetching a push token by callbacks with an optional onError, for initializing, and
 * for registering token-refresh listeners.
 */
package app.core

interface FcmTokenProvider : Initializable, PushTokenUpdateCallback {

    fun getToken(
        onSuccess: (token: String) -> Unit,
        onError: ((error: Throwable) -> Unit)? = null
    )

    override fun initialize(): Boolean

    override fun onTokenRefreshed(token: String)

    fun registerForTokenUpdates(callback: PushTokenUpdateCallback)
}
