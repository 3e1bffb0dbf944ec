/*
 * Fetches a Play Integrity token. Each fetch draws a fresh 24-byte random nonce and encodes it as
 * unpadded, URL-safe, single-line Base64. It then gets the manager from PlayIntegrityClient and
 * awaits the token. Only IntegrityServiceException is translated; any other exception passes
 * through unchanged.
 */
package app.core

import android.content.Context
import android.util.Base64
import app.galdeto.guardian.sdk.BalyAppCheckException
import com.google.android.play.core.integrity.IntegrityServiceException
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.google.android.play.core.integrity.model.IntegrityErrorCode
import java.security.SecureRandom
import kotlinx.coroutines.tasks.await

/**
 * The attestation token from Play Integrity, asked for with a fresh random nonce. Play's errors
 * become the BalyAppCheckException that tells the driver what to do.
 */
class PlayIntegrityAppCheck(private val client: PlayIntegrityClient) : VendorAppCheck {
    override suspend fun fetchToken(context: Context): String {
        // 24 bytes encode to exactly 32 Base64 characters, with no padding, because 24 is a
        // multiple of 3.
        val nonce = ByteArray(NONCE_SIZE).also { SecureRandom().nextBytes(it) }
        val request = IntegrityTokenRequest.builder()
            .setNonce(Base64.encodeToString(nonce, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING))
            .build()
        return try {
            client.initialize(context).requestIntegrityToken(request).await().token()
        } catch (e: IntegrityServiceException) {
            // Play's error codes are grouped into BalyAppCheckException kinds: API missing or
            // store/services outdated, cannot bind, store/services not found, no account, and
            // network. Any other code becomes UnknownError. Each kind wraps the original
            // exception.
            throw when (e.errorCode) {
                IntegrityErrorCode.API_NOT_AVAILABLE,
                IntegrityErrorCode.PLAY_STORE_VERSION_OUTDATED,
                IntegrityErrorCode.PLAY_SERVICES_VERSION_OUTDATED,
                -> BalyAppCheckException.AppCheckApiNotAvailable(e)
                IntegrityErrorCode.CANNOT_BIND_TO_SERVICE -> BalyAppCheckException.CannotBindToAppCheckService(e)
                IntegrityErrorCode.PLAY_STORE_NOT_FOUND,
                IntegrityErrorCode.PLAY_SERVICES_NOT_FOUND,
                -> BalyAppCheckException.AppCheckPlatformNotFound(e)
                IntegrityErrorCode.PLAY_STORE_ACCOUNT_NOT_FOUND -> BalyAppCheckException.AppCheckPlatformAccountNotFound(e)
                IntegrityErrorCode.NETWORK_ERROR -> BalyAppCheckException.NetworkError(e)
                else -> BalyAppCheckException.UnknownError(e)
            }
        }
    }

    override suspend fun releaseResources() = Unit

    private companion object {
        const val NONCE_SIZE = 24
    }
}
