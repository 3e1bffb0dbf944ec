package app.core

/**
 * The driver's account as the network layer uses it: its tokens and their removal.
 */
interface AccountManager2 {
    fun isUserAuthorized(): Boolean

    fun savedAccessToken(): String?

    fun setCachedAccessToken(accessToken: String?)

    fun invalidateAuthToken(accessToken: String?)

    fun getRefreshToken(): String?

    fun setRefreshToken(refreshToken: String)

    fun setExpiredAt(expiredAt: String)

    fun removeAccount()
}
