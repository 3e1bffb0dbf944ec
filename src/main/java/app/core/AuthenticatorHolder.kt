package app.core

import okhttp3.Authenticator

/**
 * Holds the token authenticator of the signed-in driver and makes OkHttp authenticators from one.
 */
interface AuthenticatorHolder {
    val tokenAuthenticator: TokenAuthenticator?

    fun createClientAuthenticatorOrThrow(networkTokenAuthenticator: TokenAuthenticator): Authenticator
}
