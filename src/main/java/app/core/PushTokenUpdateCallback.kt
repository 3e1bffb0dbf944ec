/*
 * A single-method callback that receives a refreshed push token as a string.
 */
package app.core

fun interface PushTokenUpdateCallback {
    fun onTokenRefreshed(token: String)
}
