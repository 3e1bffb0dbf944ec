/*
 * Keeps the access token in memory beside the account store. getAuthToken and savedAccessToken
 * answer from memory first. createAccount, setCachedAccessToken and a successful fetch fill that
 * copy, while removeAccount and release clear it. Each call looks the account up afresh, and until
 * initDefault has run, or after release, calls return null or false or do nothing.
 */
package app.core

import android.accounts.Account
import android.accounts.AccountManager
import cab.snapp.driver.R

/**
 * The driver's session kept in Android's AccountManager: one account of the type
 * R.string.snp_account_type, its access token (token type ACCESS_TOKEN_TYPE) and, as user data, its
 * refresh token and expiry. initDefault must run first; App calls it in onCreate.
 */
object AppAccountManager : AccountManager2 {
    private const val ACCESS_TOKEN_TYPE = "access_token"
    private const val KEY_REFRESH_TOKEN = "refresh_token"
    private const val KEY_EXPIRED_AT = "expired_at"

    /**
     * The config given to initDefault; the account authenticator opens its authenticatorActivity.
     */
    var config: AuthenticatorConfig? = null
        private set
    private var accountManager: AccountManager? = null
    private var accountType = ""
    private var logger: NetworkLogger? = null
    private var cachedAccessToken: String? = null

    fun initDefault(config: AuthenticatorConfig, logger: NetworkLogger) {
        this.config = config
        this.logger = logger
        accountType = config.context.getString(R.string.snp_account_type)
        accountManager = AccountManager.get(config.context)
    }

    fun release() {
        config = null
        accountManager = null
        logger = null
        cachedAccessToken = null
    }

    /**
     * Only the first account of the type is used; any further account of that type is ignored by
     * every method.
     */
    private fun account(): Account? = accountManager?.getAccountsByType(accountType)?.firstOrNull()

    override fun isUserAuthorized(): Boolean = account() != null

    /**
     * Reads memory only: after a restart it is null until something fills the cache, unlike
     * savedAccessToken, which falls back to the stored token.
     */
    override fun getAuthToken(): String? = cachedAccessToken

    /**
     * Asks the system for the account's token and keeps it in memory; callback gets null when
     * there is no account or no token.
     */
    fun getAuthToken(callback: (String?) -> Unit) {
        val manager = accountManager
        val account = account()
        if (manager == null || account == null) {
            callback(null)
            return
        }
        // With a null handler the callback runs on the main thread. A failed future is logged and
        // ends as null, as does a result bundle with no token, and a null result leaves the
        // earlier cached token in place.
        manager.getAuthToken(account, ACCESS_TOKEN_TYPE, null, false, { future ->
            val token = try {
                future.result.getString(AccountManager.KEY_AUTHTOKEN)
            } catch (e: Exception) {
                logger?.recordToLog("getAuthToken: failed with ${e.message}")
                null
            }
            if (token != null) {
                cachedAccessToken = token
            }
            callback(token)
        }, null)
    }

    override fun savedAccessToken(): String? =
        cachedAccessToken ?: account()?.let { accountManager?.peekAuthToken(it, ACCESS_TOKEN_TYPE) }

    override fun createAccount(email: String?, authToken: String?, refreshToken: String?, expiresIn: String?) {
        val manager = accountManager ?: return
        // A null or empty email names the account after its type. For an account that already
        // exists, the tokens and user data are still set on it.
        val account = Account(if (email.isNullOrEmpty()) accountType else email, accountType)
        manager.addAccountExplicitly(account, null, null)
        manager.setAuthToken(account, ACCESS_TOKEN_TYPE, authToken)
        manager.setUserData(account, KEY_REFRESH_TOKEN, refreshToken)
        manager.setUserData(account, KEY_EXPIRED_AT, expiresIn)
        cachedAccessToken = authToken
    }

    override fun removeAccount() {
        account()?.let { accountManager?.removeAccountExplicitly(it) }
        cachedAccessToken = null
    }

    override fun setCachedAccessToken(token: String?) {
        cachedAccessToken = token
    }

    override fun getRefreshToken(): String? =
        account()?.let { accountManager?.getUserData(it, KEY_REFRESH_TOKEN) }

    override fun setRefreshToken(token: String?) {
        account()?.let { accountManager?.setUserData(it, KEY_REFRESH_TOKEN, token) }
    }

    override fun invalidateAuthToken(token: String?) {
        val manager = accountManager ?: return
        val account = account() ?: return
        // Invalidates the token the store holds, not the argument, then stores the argument; the
        // in-memory token is left unchanged.
        manager.invalidateAuthToken(accountType, manager.peekAuthToken(account, ACCESS_TOKEN_TYPE))
        manager.setAuthToken(account, ACCESS_TOKEN_TYPE, token)
    }

    override fun setExpiredAt(expiredAt: String?) {
        account()?.let { accountManager?.setUserData(it, KEY_EXPIRED_AT, expiredAt) }
    }
}
