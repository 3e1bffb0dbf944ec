package app.core

import android.content.Context

/**
 * One vendor's attestation service (Play Integrity or HMS SafetyDetect). Failures are thrown as
 * BalyAppCheckException.
 */
interface VendorAppCheck {
    suspend fun fetchToken(context: Context): String

    suspend fun releaseResources()
}
