package app.core

/**
 * Stand-in of the app's account manager (the appstart part writes the real one on Android's
 * AccountManager): it keeps the tokens in memory for the process.
 */
object AppAccountManager : AccountManager2 {
    @Volatile
    private var accessToken: String? = null

    @Volatile
    private var refreshToken: String? = null

    override fun isUserAuthorized() = accessToken != null

    override fun savedAccessToken() = accessToken

    override fun setCachedAccessToken(accessToken: String?) {
        this.accessToken = accessToken
    }

    override fun invalidateAuthToken(accessToken: String?) = Unit

    override fun getRefreshToken() = refreshToken

    override fun setRefreshToken(refreshToken: String) {
        this.refreshToken = refreshToken
    }

    override fun setExpiredAt(expiredAt: String) = Unit

    override fun removeAccount() {
        accessToken = null
        refreshToken = null
    }
}
