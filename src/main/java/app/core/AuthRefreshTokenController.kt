package app.core

import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Refreshes the access token when asked (a 401 does it through the OkHttp authenticator) and
 * streams every new token.
 */
class AuthRefreshTokenController(private val authManager: AuthManager) {

    /**
     * True when the refresh endpoint gave new tokens, which are stored by then.
     */
    suspend fun refreshToken(): Boolean = withContext(Dispatchers.IO) {
        if (!authManager.isAuthenticated) return@withContext false
        try {
            val response = authManager.refreshTokenRequest.execute()
            val body = response.body()
            if (response.isSuccessful && body != null) {
                authManager.onTokenRefreshed(body.string())
                true
            } else {
                authManager.onRefreshTokenError(response.code())
                false
            }
        } catch (e: IOException) {
            false
        }
    }

    /**
     * The tokens refreshed while scope is active.
     */
    fun newStreamOn(scope: CoroutineScope): Flow<String?> {
        val tokens = MutableSharedFlow<String?>()
        val stream = BankInputStream { token, _ -> scope.launch { tokens.emit(token) } }
        authManager.addStream(stream)
        scope.coroutineContext.job.invokeOnCompletion { authManager.removeStream(stream) }
        return tokens
    }
}
