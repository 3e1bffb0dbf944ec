package app.core

import java.io.IOException

import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

abstract class TokenRefreshAuthenticator : RequestAuthenticator {

    /**
     * return true if application is authenticated otherwise return false
     *
     * @return Boolean ( true or false )
     */
    abstract fun isAuthenticated(): Boolean

    /**
     * return access token value
     *
     * @return Access Token
     */
    abstract fun getAccessToken(): String?

    /**
     * return a new Token refreshRequest
     *
     * @return Request
     */
    abstract fun getTokenRefreshRequest(): Request?

    /**
     * this method execute when token refresh succeed
     *
     * @param authResponse
     */
    abstract fun onRefreshTokenSucceed(authResponse: String)

    /**
     * this method execute when token refresh gets an error
     *
     * @param statusCode : http status code of failure
     */
    abstract fun onRefreshTokenError(statusCode: Int)

    @Throws(IOException::class)
    override fun authenticate(requestExecutor: HttpCallExecutor, response: Response): Request? {
        // A request sent without an Authorization header has no token to refresh, so it is not
        // retried. Any exception while reading the header also gives null.
        try {
            if (response.request == null || response.request
                .header("Authorization") == null
            ) {
                return null
            }
            val accessToken = response.request.header("Authorization")
            if (accessToken == null || accessToken.length <= 0) {
                return null
            }
        } catch (e: Exception) {
            return null
        }

        // Without an authenticated session, no refresh call is made and the failure is reported as
        // 401.
        if (isAuthenticated()) {
            val request: Request = getTokenRefreshRequest() ?: return null
            val refreshResponse = requestExecutor.execute(request)
            if (refreshResponse.isSuccessful && refreshResponse.body != null) {
                // The subclass stores the new token here, before getAccessToken is read below.
                onRefreshTokenSucceed((refreshResponse.body as ResponseBody).string())
                // The original request is retried with its old header removed. If no token is
                // available, it is retried without Authorization.
                val oldRequestBuilder = response.request
                    .newBuilder()
                    .removeHeader("Authorization")
                val authToken = getAccessToken()
                if (authToken != null && !authToken.isBlank()) {
                    oldRequestBuilder.addHeader("Authorization", "Bearer ${getAccessToken()}")
                }
                return oldRequestBuilder.build()
            }
            refreshResponse.body?.close()
            onRefreshTokenError(refreshResponse.code)
        } else {
            onRefreshTokenError(401)
        }
        return null
    }

}
