/*
 * Gets a SafetyDetect system integrity token for one app id, creating the SafetyDetect client on
 * first use and keeping it until releaseResources drops it. Failures from HMS come out as
 * BalyAppCheckException.
 */
package app.core

import android.content.Context
import app.galdeto.guardian.sdk.BalyAppCheckException
import com.huawei.hms.common.ApiException
import com.huawei.hms.support.api.safetydetect.SafetyDetectClient
import java.security.SecureRandom

/**
 * The attestation token from HMS SafetyDetect (its system integrity answer) for the app
 * [appId], asked for with a fresh random nonce.
 */
class HuaweiAppCheck(
    private val appId: String,
    private val clientInitializer: ClientInitializer<SafetyDetectClient>,
) : VendorAppCheck {
    /**
     * Null until the first fetchToken, and null again after releaseResources.
     */
    private var client: SafetyDetectClient? = null

    override suspend fun fetchToken(context: Context): String {
        // A fresh 24-byte random nonce for each request.
        val nonce = ByteArray(NONCE_SIZE).also { SecureRandom().nextBytes(it) }
        return try {
            val safetyDetectClient = client ?: clientInitializer.initialize(context).also { client = it }
            safetyDetectClient.sysIntegrity(nonce, appId).await().result
        } catch (e: ApiException) {
            // ApiException is caught before the general Exception, so HMS API errors keep their
            // own exception type.
            throw BalyAppCheckException.AppCheckPlatformAccountNotFound(e)
        } catch (e: Exception) {
            throw BalyAppCheckException.UnknownError(e)
        }
    }

    override suspend fun releaseResources() {
        client?.releaseUserDetect()?.await()
        client = null
    }

    private companion object {
        const val NONCE_SIZE = 24
    }
}
