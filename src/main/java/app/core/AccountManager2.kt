package app.core

/**
 * The driver's session: the system account of the app's type and its tokens.
 */
interface AccountManager2 {
    fun isUserAuthorized(): Boolean

    /**
     * The access token held in memory, or null before one is fetched or set.
     */
    fun getAuthToken(): String?

    /**
     * The access token in memory, else the one stored with the account.
     */
    fun savedAccessToken(): String?

    fun createAccount(email: String?, authToken: String?, refreshToken: String?, expiresIn: String?)

    fun removeAccount()

    fun setCachedAccessToken(token: String?)

    fun getRefreshToken(): String?

    fun setRefreshToken(token: String?)

    /**
     * Drops the token stored with the account and stores token in its place.
     */
    fun invalidateAuthToken(token: String?)

    fun setExpiredAt(expiredAt: String?)
}

val AccountManager2.authToken: String?
    get() = getAuthToken()
